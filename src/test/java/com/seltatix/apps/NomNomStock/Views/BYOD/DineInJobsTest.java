package com.seltatix.apps.NomNomStock.Views.BYOD;

import static com.seltatix.apps.NomNomStock.AppJobs.dialogShows;
import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.SourceData;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Network.Services.CheckService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Security.Cryptor;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.BYODBasketActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODItemsMenuListActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODMenu;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.BYODCheckoutCard;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.AsyncLoadTask;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.CodeCheckInActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.CustomScannerActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.ScanQrOrNFCActivity;
import com.seltatix.apps.NomNomStock.Views.CustomViews.AnimatedEditText;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.OrderScreens;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.hashids.Hashids;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dine-in from its screens against the local servers: checking in at a table by its typed code or
 * by scanning its QR code, ordering from the table's menu up to the order confirmation, and paying
 * a table's check in pay-only mode up to the payment confirmation.
 */
public class DineInJobsTest extends AppJobs {
    /** The printed code of restaurant 1234, location 567. */
    private static final String TABLE_CODE = new Hashids("HASHIDS_SALT_PLACEHOLDER", 7, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890").encode(1234567);

    @Before
    public void openApp() throws Exception {
        AppJobs.startApp();
    }

    @After
    public void reset() throws Exception {
        servers.dineInPayment.setPaymentsApproved(false);
    }

    @Test
    public void tableCodeCheckIn() throws Exception {
        CodeCheckInActivity screen = Robolectric.buildActivity(CodeCheckInActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.encodedText);

        // Codes that are not letters and digits, or that decode to no table, are refused on screen.
        code.setText("AB-12.Z");
        assertTrue(dialogShows("Table code invalid"));
        code.setText("ZZZZZZZ");
        assertTrue(dialogShows("Table code invalid"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A table without an open check still goes on to the pay-only checkout.
        String tableCode = TABLE_CODE;
        code.setText(tableCode);
        follow(BYODCheckoutActivity.class);
        assertEquals("1234", NomNomSharedPreferenceHandler.getString(screen.getString(R.string.restaurantId), null));
        assertEquals("567", NomNomSharedPreferenceHandler.getString(screen.getString(R.string.locationId), null));
        assertEquals(tableCode, BYODPaymentController.sharedInstance().tableCode);
        assertNull(BYODPaymentController.sharedInstance().check);
    }

    /** As a typed character of the table code starts to rise into place, the field draws its cursor in the theme's primary colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the field is drawn
    public void aTableCodeBeingTypedShowsItsCursor() throws Exception {
        CodeCheckInActivity screen = Robolectric.buildActivity(CodeCheckInActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.encodedText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        code.requestFocus();
        code.append("A");
        Bitmap drawn = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        code.draw(new Canvas(drawn));
        int cursorPixels = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == ContextCompat.getColor(screen, R.color.colorPrimary)) {
                    cursorPixels++;
                }
            }
        }
        assertTrue(cursorPixels > 0);
    }

    /**
     * A table code removed by selecting it all and deleting it, or cleared by code while the cursor
     * sits inside it, is no longer drawn; a letter that the keyboard takes back from the word it is
     * composing leaves the rest of the code drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the field is drawn
    public void aTableCodeDeletedOrClearedIsNoLongerDrawn() throws Exception {
        CodeCheckInActivity screen = Robolectric.buildActivity(CodeCheckInActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.encodedText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        code.requestFocus();
        code.append("AB12");
        assertTrue(textPixels(code) > 0);
        code.selectAll();
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", code.getText().toString());
        assertEquals(0, textPixels(code));

        code.append("AB12");
        assertTrue(textPixels(code) > 0);
        code.setSelection(2);
        code.setText("");
        assertEquals(0, textPixels(code));

        InputConnection keyboard = code.onCreateInputConnection(new EditorInfo());
        keyboard.setComposingText("AB1", 1);
        keyboard.setComposingText("AB", 1);
        assertEquals("AB", code.getText().toString());
        assertTrue(textPixels(code) > 0);
    }

    /** Laid out again, as when the keyboard resizes the screen, the code field watches its text once. */
    @Test
    public void aTableCodeFieldLaidOutAgainWatchesItsTextOnce() throws Exception {
        CodeCheckInActivity screen = Robolectric.buildActivity(CodeCheckInActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.encodedText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        code.layout(code.getLeft(), code.getTop(), code.getRight(), code.getBottom() - 10);
        code.layout(code.getLeft(), code.getTop(), code.getRight(), code.getBottom() + 10);
        Field watchers = TextView.class.getDeclaredField("mListeners");
        watchers.setAccessible(true);
        assertEquals(1, ((List<?>) watchers.get(code)).stream()
                .filter(watcher -> watcher.getClass().getEnclosingClass() == AnimatedEditText.class).count());
    }

    /** A code field set to type without animation shows its own text only, not a second copy in another colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the field is drawn
    public void aTableCodeFieldWithoutAnimationDrawsItsTextOnce() throws Exception {
        ActivityController<CodeCheckInActivity> opening = Robolectric.buildActivity(CodeCheckInActivity.class).create();
        AnimatedEditText code = opening.get().findViewById(R.id.encodedText);
        code.setAnimationType(AnimatedEditText.AnimationType.NONE);
        code.setTextColor(Color.RED);
        opening.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        code.requestFocus();
        code.append("AB12");
        assertEquals(0, textPixels(code));
        assertTrue(pixels(code, pixel -> Color.red(pixel) > 0xC0 && Color.green(pixel) < 0x40) > 0);
    }

    @Test
    public void payOnlyCheckout() throws Exception {
        // The server opens the table's check on the point of sale and rings up an item.
        String pos = servers.baseUrl("dine-in-pos") + "/restaurants/1234/locations/567/orders";
        String checkId = call("POST", pos, "{}").getString("id");
        call("PUT", pos + "/" + checkId + "/items", "{\"lineItems\":[{\"id\":\"x\",\"name\":\"Pancakes\",\"price\":10.0,\"quantity\":2}]}");
        // What check-in by the table's code leaves behind.
        Check check = BYODPaymentController.sharedInstance().getCheck(TABLE_CODE, "1");
        assertEquals(checkId, check.getId());
        BYODPaymentController.sharedInstance().configure("1234", "567", TABLE_CODE, check);

        BYODCheckoutCard card = openCard();
        idleUntil("payment declined", () -> dialogShows("declined"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        card.finish();

        servers.dineInPayment.setPaymentsApproved(true);
        openCard();
        BYODPaymentConfirmation confirmation = follow(BYODPaymentConfirmation.class);
        assertShownWithSize(confirmation.findViewById(R.id.cancelBtn));
        TextView paid = confirmation.findViewById(R.id.text_message_price_details);
        assertTrue(paid.getText().toString(), paid.getText().toString().startsWith("$" + String.format("%.2f", check.total + check.tip)));
        // the check is paid and closed on the point of sale
        assertTrue(call("GET", pos.replace("/restaurants", "/v3/restaurants"), null).has("message"));
    }

    /** A table's check read from the point of sale carries the items rung on it (another table, location 569). */
    @Test
    public void aTablesCheckCarriesTheItemsRungOnIt() throws Exception {
        String pos = servers.baseUrl("dine-in-pos") + "/restaurants/1234/locations/569/orders";
        String checkId = call("POST", pos, "{}").getString("id");
        call("PUT", pos + "/" + checkId + "/items", "{\"lineItems\":[{\"id\":\"x\",\"name\":\"Pancakes\",\"price\":10.0,\"quantity\":2}]}");
        String tableCode = new Hashids("HASHIDS_SALT_PLACEHOLDER", 7, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890").encode(1234569);
        Check check = BYODPaymentController.sharedInstance().getCheck(tableCode, "1");
        assertEquals(1, check.getLineItems().length);
        assertEquals("Pancakes", check.getLineItems()[0].getName());
        assertEquals(2, check.getLineItems()[0].getQuantity());
    }

    /** A custom tip typed and then backed out of is not kept: "Other" opens empty again. */
    @Test
    public void aCustomTipBackedOutOfIsNotKept() throws Exception {
        String pos = servers.baseUrl("dine-in-pos") + "/restaurants/1234/locations/567/orders";
        String checkId = call("POST", pos, "{}").getString("id");
        call("PUT", pos + "/" + checkId + "/items", "{\"lineItems\":[{\"id\":\"x\",\"name\":\"Pancakes\",\"price\":10.0,\"quantity\":2}]}");
        BYODPaymentController.sharedInstance().configure("1234", "567", TABLE_CODE, BYODPaymentController.sharedInstance().getCheck(TABLE_CODE, "1"));
        View other = checkout("Pancakes").findViewById(R.id.tipSelection).findViewById(R.id.fifth);

        other.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.customTip)).setText("500");
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        other.performClick();
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customTip)).getText().toString());
    }

    @Test
    public void scanTableQrCode() throws Exception {
        // A QR code that is no table's link is refused.
        ScanQrOrNFCActivity scan = scan("https://127.0.0.1/menu");
        idleUntil("the tag error", () -> dialogShows(scan.getString(R.string.dineinTagErrorMsg)));

        // The table's code: its check opens on the point of sale and the table's menu follows.
        scan(scanLink("t/" + TABLE_CODE));
        follow(BYODMenu.class);
        assertEquals("1234", NomNomSharedPreferenceHandler.getString(scan.getString(R.string.restaurantId), null));
        assertEquals("567", NomNomSharedPreferenceHandler.getString(scan.getString(R.string.locationId), null));
        String checkId = CheckService.sharedInstance().check.getId();
        assertEquals(checkId, call("GET", servers.baseUrl("dine-in-pos") + "/v3/restaurants/1234/locations/567/orders", null).getString("id"));
    }

    /**
     * A table's link that opens the scan screen before the app's version was ever checked keeps
     * its table once the check passes, rather than opening the scanner.
     */
    @Test
    public void aTableLinkOpenedBeforeTheVersionCheckKeepsItsTable() throws Exception {
        NomNomSharedPreferenceHandler.put("AppKillSwitchChecked", false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant.example/en/dine-in/initiate?storeId=4321&locationId=765"));
        ScanQrOrNFCActivity screen = Robolectric.buildActivity(ScanQrOrNFCActivity.class, link).setup().get();

        idleUntil("the link's table", () -> "4321".equals(NomNomSharedPreferenceHandler.getString(screen.getString(R.string.restaurantId), null)));
        assertEquals("765", NomNomSharedPreferenceHandler.getString(screen.getString(R.string.locationId), null));
    }

    /**
     * A table's link opened at the restaurant: the device's location lies inside the restaurant's
     * geofence, so the table's check is prepared and its menu opens (another table, location 568).
     */
    @Test
    @Config(shadows = OrderScreens.ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void aTableLinkOpenedAtTheRestaurantOpensItsMenu() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location restaurant = new Location(LocationManager.GPS_PROVIDER);
        restaurant.setLatitude(39.7990);
        restaurant.setLongitude(-89.6440);
        StoreHomeFragment.userLocation = null;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.restaurant.example/en/dine-in/initiate?storeId=1234&locationId=568"));
        Robolectric.buildActivity(ScanQrOrNFCActivity.class, link).setup();

        idleUntil("the device's location", () -> {
            shadowOf(locations).simulateLocation(restaurant);
            return StoreHomeFragment.userLocation != null;
        });
        follow(BYODMenu.class);
    }

    @Test
    public void orderFromTheTablesMenu() throws Exception {
        scan(scanLink("t/" + TABLE_CODE));
        BYODMenu menu = follow(BYODMenu.class);
        tap(menu, "Breakfast");
        BYODItemsMenuListActivity items = follow(BYODItemsMenuListActivity.class);
        tap(items, "Two-Egg Breakfast");
        BYODItemActivity item = follow(BYODItemActivity.class);

        // Fried eggs open their nested choice, whose answer comes back to the item.
        tap(item, "Fried");
        IntentForResult request = startedForResult(item);
        BYODItemNestedModifierActivity nested = Robolectric.buildActivity(BYODItemNestedModifierActivity.class, request.intent).setup().get();
        tap(nested, "Over Hard");
        nested.findViewById(R.id.addOrUpdateProductButton).performClick();
        shadowOf(item).receiveResult(request.intent, shadowOf(nested).getResultCode(), shadowOf(nested).getResultIntent());
        tap(item, "Toast");
        View window = item.getWindow().getDecorView();
        // the chosen fried eggs' row shows its edit link, the quantity's minus and plus their images
        assertNotNull(withText(window, item.getString(R.string.action_edit)));
        assertNotNull(((ImageView) item.findViewById(R.id.decreaseQuantity)).getDrawable());
        assertNotNull(((ImageView) item.findViewById(R.id.increaseQuantity)).getDrawable());
        // The choices scroll above "Add to Order", which stays on screen.
        View fruit = withText(window, "Fresh Fruit");
        assertNotNull("the last side is laid out", fruit);
        fruit.requestRectangleOnScreen(new Rect(0, 0, fruit.getWidth(), fruit.getHeight()), true);
        View add = item.findViewById(R.id.addOrUpdateProductButton);
        assertTrue("the last side scrolls into view above Add to Order", windowY(fruit) + fruit.getHeight() <= windowY(add));
        assertTrue("Add to Order at " + windowY(add), windowY(add) + add.getHeight() <= window.getHeight());
        add.performClick();

        // Back on the menu with one item in the basket; the basket places the order on the check.
        BYODMenu again = follow(BYODMenu.class);
        again.findViewById(R.id.basketFAB).performClick();
        BYODBasketActivity basket = follow(BYODBasketActivity.class);
        assertNotNull(withText(basket.getWindow().getDecorView(), "Fried, Over Hard, Toast"));
        // a long press on the item turns on the basket's edit mode, which shows its delete button
        ((View) basket.findViewById(R.id.delete).getParent().getParent()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShownWithSize(basket.findViewById(R.id.delete));
        basket.findViewById(R.id.placeOrderButton).performClick();
        follow(BYODOrderConfirmation.class);
        JSONObject check = call("GET", servers.baseUrl("dine-in-pos") + "/v3/restaurants/1234/locations/567/orders", null);
        assertEquals("Two-Egg Breakfast", check.getJSONArray("orderedItems").getJSONObject(0).getString("name"));
    }

    /** Back on the table's menu and then cancel on the delete prompt: no listener hears of a deleted basket. */
    @Test
    public void backThenCancelOnTheMenuDeletesNothing() throws Exception {
        scan(scanLink("t/" + TABLE_CODE));
        BYODMenu menu = follow(BYODMenu.class);
        int[] deleted = new int[1];
        LocalBroadcastManager.getInstance(menu).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                deleted[0]++;
            }
        }, new IntentFilter(NomNomNotificationTypes.BasketDeleted.val));

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, deleted[0]);
    }

    /** A basket line opened through the three-argument show is deleted from its place in the basket. */
    @Test
    public void aBasketLineOpenedWithoutItsIndexIsDeleted() throws Exception {
        scan(scanLink("t/" + TABLE_CODE));
        tap(follow(BYODMenu.class), "Drinks");
        tap(follow(BYODItemsMenuListActivity.class), "Orange Juice");
        BYODItemActivity added = follow(BYODItemActivity.class);
        tap(added, "Large");
        added.findViewById(R.id.addOrUpdateProductButton).performClick();
        BYODMenu menu = follow(BYODMenu.class);
        List<BYODLineItem> lines = BYODBasketService.sharedInstance().getByodBasket().getBasketLineItems();
        BYODLineItem line = lines.get(lines.size() - 1);

        BYODItemActivity.show(menu, added.getItem(), line);
        shadowOf(follow(BYODItemActivity.class)).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil("the line removed from the basket", () -> !lines.contains(line));
    }

    /**
     * A signed-in member's order placed at the table (a large orange juice) is paid from the order
     * confirmation's "View check": the checkout shows the check's items and tip, the payment adds
     * the tip, the check is closed on the point of sale, and the visit, checked in with the reward
     * code of the table's link, earns the member points, which the payment confirmation shows.
     */
    @Test
    public void anOrderPlacedAtTheTableIsPaidFromViewCheck() throws Exception {
        PunchhUser member = new PunchhUser();
        member.setEmailId("ada@example.com");
        member.setPassword("secret-1");
        member.setFirstName("Ada");
        Cryptor.getInstance().encryptValues(PunchhUserService.signUpUser(member).getAccessToken(), "PunchAuthToken");
        int points = servers.loyaltyMobile.accountByEmail("ada@example.com").getInt("points");
        scan(scanLink("t/" + TABLE_CODE));
        BYODMenu menu = follow(BYODMenu.class);
        tap(menu, "Drinks");
        tap(follow(BYODItemsMenuListActivity.class), "Orange Juice");
        BYODItemActivity item = follow(BYODItemActivity.class);
        tap(item, "Large");
        item.findViewById(R.id.addOrUpdateProductButton).performClick();
        follow(BYODMenu.class).findViewById(R.id.basketFAB).performClick();
        follow(BYODBasketActivity.class).findViewById(R.id.placeOrderButton).performClick();
        BYODOrderConfirmation placed = follow(BYODOrderConfirmation.class);
        String orders = servers.baseUrl("dine-in-pos") + "/v3/restaurants/1234/locations/567/orders";
        // the large size is rung with the juice: 3.29 + 1.00
        JSONArray ordered = call("GET", orders, null).getJSONArray("orderedItems");
        JSONObject juice = null;
        for (int i = 0; i < ordered.length(); i++) {
            juice = "Orange Juice".equals(ordered.getJSONObject(i).getString("name")) ? ordered.getJSONObject(i) : juice;
        }
        assertEquals(4.29, juice.getDouble("price"), 0.001);

        placed.findViewById(R.id.viewCheck).performClick();
        servers.dineInPayment.setPaymentsApproved(true);
        BYODCheckoutActivity checkout = checkout("Orange Juice");
        assertShownWithSize(checkout.findViewById(R.id.imgCheckOutBack), checkout.findViewById(R.id.img_checkout_close));
        // an 18% tip of the check's subtotal
        checkout.findViewById(R.id.tipSelection).findViewById(R.id.third).performClick();
        Check check = BYODPaymentController.sharedInstance().check;
        assertEquals(check.subtotal * 0.18, check.tip, 0.001);
        assertTrue(check.tip > 0);
        assertEquals(" $" + String.format("%.2f", check.tip), ((TextView) checkout.findViewById(R.id.byod_tipAmount)).getText().toString());
        assertTrue(((TextView) checkout.findViewById(R.id.byod_totalAmount)).getText().toString()
                .contains(String.format("%.2f", check.total + check.tip)));
        pay(checkout);
        BYODPaymentConfirmation confirmation = follow(BYODPaymentConfirmation.class);
        TextView paid = confirmation.findViewById(R.id.text_message_price_details);
        assertTrue(paid.getText().toString(), paid.getText().toString().startsWith("$" + String.format("%.2f", check.total + check.tip)));
        assertTrue(call("GET", orders, null).has("message"));
        // the paid check's subtotal earns 10 points a dollar
        int earned = (int) Math.floor(check.subtotal * 10 + 1e-6);
        assertEquals(confirmation.getString(R.string.you_eran_message_details, earned),
                ((TextView) confirmation.findViewById(R.id.text_pancoin_earned_message)).getText().toString());
        assertEquals(points + earned, servers.loyaltyMobile.accountByEmail("ada@example.com").getInt("points"));
    }

    /** From the checkout with its default tip: continue to pay, pay by card, and hand in the hosted form's result. */
    private static BYODCheckoutCard openCard() throws Exception {
        return pay(checkout("Pancakes"));
    }

    /** The checkout screen, once its receipt shows this item. */
    private static BYODCheckoutActivity checkout(String item) throws Exception {
        BYODCheckoutActivity checkout = Robolectric.buildActivity(BYODCheckoutActivity.class).setup().get();
        idleUntil("the check's receipt shown", () -> checkout.findViewById(R.id.posReceipt) != null
                && ((TextView) checkout.findViewById(R.id.posReceipt)).getText().toString().contains(item));
        return checkout;
    }

    /** Continues to pay from the checkout, pays by card, and hands in the hosted form's result. */
    private static BYODCheckoutCard pay(BYODCheckoutActivity checkout) throws Exception {
        checkout.findViewById(R.id.placeOrderButton).performClick();
        checkout.findViewById(R.id.cardPay).performClick();
        BYODCheckoutCard card = follow(BYODCheckoutCard.class);
        WebView form = card.findViewById(R.id.creditCardWebview);
        shadowOf(form).getWebViewClient().onPageFinished(form, "http://127.0.0.1/done?skey=s-1&pkey=p-1&chname=Pat");
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    /**
     * Opens the dine-in scan screen, which opens the scanner; the scanner's camera frame of a QR
     * code holding this text goes through the decoder, whose result the scanner hands back.
     */
    private static ScanQrOrNFCActivity scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrOrNFCActivity screen = Robolectric.buildActivity(ScanQrOrNFCActivity.class).setup().get();
        IntentForResult request = startedForResult(screen);
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, request.intent).setup().get();

        int size = 256;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                nv21[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        SourceData frame = new SourceData(nv21, size, size, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, size, size));
        Result decoded = new DefaultDecoderFactory().createDecoder(new HashMap<>()).decode(frame.createSource());
        BarcodeView camera = ((DecoratedBarcodeView) scanner.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        Field results = BarcodeView.class.getDeclaredField("resultCallback");
        results.setAccessible(true);
        ((Handler.Callback) results.get(camera)).handleMessage(Message.obtain(null,
                com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(decoded, frame)));

        idleUntil("the scanner's result", scanner::isFinishing);
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return screen;
    }

    /**
     * A link that the app's scan-link pattern accepts, ending in this path (each choice in the
     * pattern taken at its first); the device's network resolves its host to the local
     * point-of-sale server.
     */
    private static String scanLink(String path) throws Exception {
        Field first = Arrays.stream(AsyncLoadTask.class.getDeclaredFields()).filter(f -> f.getType() == Pattern.class).findFirst().get();
        first.setAccessible(true);
        String link = ((Pattern) first.get(new AsyncLoadTask())).pattern();
        for (String before = ""; !before.equals(link); ) {
            before = link;
            link = link.replaceAll("\\(([^()|]*)(\\|[^()]*)?\\)", "$1");
        }
        int pos = servers.dineInPos.port();
        DNResource.setUpNonRedirectableOkHttpClient(new OkHttpClient.Builder().followRedirects(false)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(pos).build()).build()))
                .build(), null);
        return link.replace("\\.", ".").replace(".*", path);
    }

    /** Waits until this screen starts an activity for a result. */
    private static IntentForResult startedForResult(Activity screen) throws InterruptedException {
        IntentForResult[] started = new IntentForResult[1];
        idleUntil("a start from " + screen.getClass().getSimpleName(), () -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Waits until a row or button showing this text appears on the screen, and taps it. */
    private static void tap(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        idleUntil(text + " shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (found[0] = withText(screen.getWindow().getDecorView(), text)) != null;
        });
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many of the field's pixels are as dark as text (its hint, underline and cursor are lighter). */
    private static int textPixels(View field) {
        return pixels(field, pixel -> Color.red(pixel) < 0x60 && Color.green(pixel) < 0x60 && Color.blue(pixel) < 0x60);
    }

    /** Once the field's animations have ended, how many of its pixels are of this kind. */
    private static int pixels(View field, IntPredicate kind) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap drawn = Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        field.draw(new Canvas(drawn));
        int found = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (kind.test(drawn.getPixel(x, y))) {
                    found++;
                }
            }
        }
        return found;
    }

    /** Where the view's top lies in its window. */
    private static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JSONObject call(String method, String url, String body) throws Exception {
        Request request = new Request.Builder().url(url)
                .method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
