package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.viewpager.widget.ViewPager;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderRecentsFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreAlternativeDetailFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ordering jobs a signed-in customer starts from the dashboard's favourite and recent orders.
 * Native graphics, whose windows the host marks visible as a phone does: the delivery screen moves
 * on when its tick animation, which waits for a visible window, has played.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest extends OrderScreenTest {
    @After
    public void signOut() throws Exception {
        UserService.sharedInstance().logout();
    }

    /** A signed-in customer who placed an order of two coffees at store 101. */
    private static void customerWithAnOrder(String email) throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", email, "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate(email, "secret-1");
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
        CheckoutService.sharedInstance().submitBasket(null);
        CheckoutService.sharedInstance().setBasket(null);
    }

    /** The dashboard, on its favourite and recent orders screen. */
    private static DashboardActivity favoritesAndRecents() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        OrderScreens.idle();
        ((NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container)).getNavController()
                .navigate(R.id.action_moreFragment_to_favoriteRecentFragment);
        OrderScreens.settle();
        return dashboard;
    }

    /** Pulls the recent orders' list to refresh it. */
    private static void pullToRefreshRecents(DashboardActivity dashboard) {
        Fragment screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container).getChildFragmentManager().getFragments().get(0);
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderRecentsFragment) {
                ((OrderRecentsFragment) page).onRefresh();
            }
        }
    }

    /** The re-order button on the page whose rows hold a view with this id (recents: the date; favourites: the heart), or null. */
    private static View reorderButton(Activity activity, int rowViewId) {
        return onPage(activity, rowViewId, R.id.button_reorder);
    }

    /** The view with this id on the page whose rows hold a view with rowViewId, or null. */
    private static View onPage(Activity activity, int rowViewId, int viewId) {
        OrderScreens.layout(activity);
        ViewPager pages = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.findViewById(rowViewId) != null) {
                return page.findViewById(viewId);
            }
        }
        return null;
    }

    /** Reorders from the row of this page; with no basket the handoff screen opens, and pickup at store 101 is chosen there. */
    private static void reorderThroughHandoff(DashboardActivity dashboard, int page, int rowViewId) throws Exception {
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        OrderScreens.until(() -> pages.getCurrentItem() == 1);
        pages.setCurrentItem(page, false);
        OrderScreens.settle();
        OrderScreens.until(() -> reorderButton(dashboard, rowViewId) != null);
        reorderButton(dashboard, rowViewId).performClick();
        ShadowActivity.IntentForResult handoff = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(HandoffActivity.class.getName(), handoff.intent.getComponent().getClassName());

        // As the handoff screen leaves it when the customer chooses pickup at store 101.
        OrderScreens.startPickupBasket(101);
        NomNomSharedPreferenceHandler.put(dashboard.getString(R.string.delivery_mode), DeliveryMode.Pickup.toString());
        shadowOf(dashboard).receiveResult(handoff.intent, Activity.RESULT_OK, null);
    }

    /**
     * On a placed order's confirmation the customer saves it as a favourite, named in the dialog;
     * later, with no basket, the favourite's re-order button on More sends the customer to choose a
     * store, and once the handoff screen leaves a basket there, the favourite's products go into it
     * and the basket opens.
     */
    @Test
    public void aConfirmedOrderSavedAsAFavoriteIsReorderedFromMore() throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "favorite@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("favorite@example.com", "secret-1");
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 3, new ArrayList<>(), "");
        Basket basket = CheckoutService.sharedInstance().getBasket();
        Store store = CheckoutService.sharedInstance().getStore();
        RecentOrder placed = CheckoutService.sharedInstance().submitBasket(null);

        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutSuccessActivity.show(checkout, store, placed, null, basket, null, false, null, "cash");
        Activity confirmation = Robolectric.buildActivity(CheckoutSuccessActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        confirmation.findViewById(R.id.btn_favorite_order).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        OrderScreens.idle();
        AppJobs.assertShownWithSize(name.findViewById(R.id.img_close));
        ((EditText) name.findViewById(R.id.entryField)).setText("Usual");
        name.findViewById(R.id.btn_done).performClick();
        OrderScreens.until(() -> !confirmation.findViewById(R.id.btn_favorite_order).isEnabled());
        CheckoutService.sharedInstance().setBasket(null);

        reorderThroughHandoff(favoritesAndRecents(), 0, R.id.iv_fav);
        OrderScreens.next(BasketActivity.class);
        assertEquals(3, CheckoutService.sharedInstance().getBasket().getTotalProductsCount());
    }

    /**
     * A signed-in customer chooses delivery on the handoff screen and types an address: the places
     * search suggests it, the maps service fills in its street, city and zip, the nearest store
     * that delivers to it is found, and once the tick has played the customer adds a phone number,
     * asks for it as soon as possible, and the basket is a delivery to that address; checkout
     * shows the address and charges the delivery fee. The delivery screen then lists it as a
     * saved address with its delete control.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowAddressGeocoder.class)
    public void aDeliveryOrderToATypedAddressReachesCheckout() throws Exception {
        Activity handoff = deliveryAddressPicked("12 Oak St", "Springfield");
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.backBtn), handoff.findViewById(R.id.closeBtn));
        OrderScreens.until(() -> handoff.findViewById(R.id.mobileTextInputLayout) != null);
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.backBtn), handoff.findViewById(R.id.closeBtn));
        ((CustomField) handoff.findViewById(R.id.mobileTextInputLayout)).setEntryString("2175550123");
        handoff.findViewById(R.id.doneButton).performClick();
        OrderScreens.until(() -> handoff.findViewById(R.id.radio_asap) != null);
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.backBtn), handoff.findViewById(R.id.closeBtn));
        handoff.findViewById(R.id.radio_asap).performClick();
        handoff.findViewById(R.id.doneButton).performClick();
        OrderScreens.until(handoff::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handoff).getResultCode());
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        assertEquals("dispatch", servers.ordering.basketView(basketId).getString("deliverymode"));

        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
        Robolectric.buildActivity(BasketActivity.class).setup().get().findViewById(R.id.checkoutButton).performClick();
        Activity checkout = OrderScreens.next(CheckoutActivity.class);
        OrderScreens.until(() -> OrderScreens.findText(checkout, "12 Oak St") != null);
        // The coffee, its tax and the store's delivery fee.
        assertEquals(6.68, servers.ordering.basketView(basketId).getDouble("total"), 0.001);

        Activity again = Robolectric.buildActivity(HandoffActivity.class).setup().get();
        again.findViewById(R.id.deliveryView).performClick();
        OrderScreens.until(() -> OrderScreens.findText(again, "12 Oak St") != null);
        ImageView delete = OrderScreens.rowOf(again, "12 Oak St").findViewById(R.id.deleteImage);
        AppJobs.assertShownWithSize(delete);
        assertNotNull(delete.getDrawable());
    }

    /** An address that the maps service does not know is shown as an error. */
    @Test
    @Config(shadows = OrderScreens.ShadowAddressGeocoder.class)
    public void aTypedDeliveryAddressTheMapsServiceDoesNotKnowIsAnError() throws Exception {
        Activity handoff = deliveryAddressPicked("9 Nowhere Ln", "Springfield");
        OrderScreens.until(() -> handoff.findViewById(R.id.state_errorContainer).getVisibility() == View.VISIBLE);
    }

    /** A signed-in customer on the handoff screen's delivery search, who types this address and picks its suggestion. */
    private static Activity deliveryAddressPicked(String street, String city) throws Exception {
        OrderScreens.configureUsers();
        String email = "deliver" + System.nanoTime() + "@example.com";
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", email, "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate(email, "secret-1");
        Activity handoff = Robolectric.buildActivity(HandoffActivity.class).setup().get();
        handoff.findViewById(R.id.deliveryView).performClick();
        OrderScreens.idle();
        EditText search = handoff.findViewById(R.id.searchView);
        search.performClick();
        search.setText(street + ", " + city);
        OrderScreens.until(() -> OrderScreens.findText(handoff, street) != null);
        OrderScreens.clickRow(handoff, street);
        return handoff;
    }

    /**
     * What the checkout starts once a signed-in customer with this email has placed a delivery
     * order of two coffees from store 101 to 12 Oak St: the order's confirmation.
     */
    private static Intent placedDeliveryOrderConfirmation(String email) throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", email, "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate(email, "secret-1");
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
        DeliveryAddress address = new DeliveryAddress(0, "", "12 Oak St", "Springfield", "62701", "2175550100", "");
        CheckoutService.sharedInstance().setDispatchAddress(address);
        Basket basket = CheckoutService.sharedInstance().getBasket();
        Store store = CheckoutService.sharedInstance().getStore();
        RecentOrder placed = CheckoutService.sharedInstance().submitBasket(null);

        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutSuccessActivity.show(checkout, store, placed, null, basket, address, false, null, "cash");
        return shadowOf(checkout).getNextStartedActivity();
    }

    /**
     * A signed-in customer's delivery order, on its confirmation: "track" opens the tracker, whose
     * first bar starts filling and whose status reads that the order is being prepared (it is not
     * ready yet), with the store it comes from.
     */
    @Test
    public void trackingAPlacedDeliveryOrderShowsItBeingPrepared() throws Exception {
        Activity confirmation = Robolectric.buildActivity(CheckoutSuccessActivity.class, placedDeliveryOrderConfirmation("track@example.com")).setup().get();
        // The placement comes from its server after the screen opens.
        OrderScreens.until(() -> { OrderScreens.layout(confirmation); return confirmation.findViewById(R.id.roktEmbeddedView).getHeight() > 0; });
        AppJobs.assertShownWithSize(confirmation.findViewById(R.id.closeButton), confirmation.findViewById(R.id.btn_favorite_order), confirmation.findViewById(R.id.roktEmbeddedView));
        confirmation.findViewById(R.id.trackOrderBtn).performClick();
        OrderScreens.until(() -> OrderScreens.findText(confirmation, confirmation.getString(R.string.trackerPreparation)) != null);
        assertEquals("Main Street", ((TextView) confirmation.findViewById(R.id.trackerDeliveryStoreName)).getText().toString());
    }

    /**
     * A signed-in customer's delivery confirmation opened while the ordering server is out of
     * reach, so its delivery status cannot be fetched: the delivery details still show, with the
     * store the order comes from.
     */
    @Test
    public void aDeliveryConfirmationWhoseStatusCannotBeFetchedStillShowsTheDelivery() throws Exception {
        Intent placed = placedDeliveryOrderConfirmation("unreached@example.com");
        int port = servers.ordering.port();
        servers.ordering.stop();
        try {
            Activity confirmation = Robolectric.buildActivity(CheckoutSuccessActivity.class, placed).setup().get();
            View delivery = confirmation.findViewById(R.id.deliveryOrderLayout);
            OrderScreens.until(() -> delivery.getVisibility() == View.VISIBLE);
            assertEquals("Main Street", ((TextView) delivery.findViewById(R.id.deliveryStoreName)).getText().toString());
        } finally {
            servers.ordering.start(port);
        }
    }

    /**
     * With no basket, a recent order's re-order button sends the customer to choose a store; once the
     * handoff screen leaves a basket there, the order's products go into it and the basket opens.
     * The customer first pulls the list to refresh it: the page's own first load is cut short by
     * the orders-updated notice it sends itself, and can leave the list empty.
     */
    @Test
    public void reorderingARecentOrderFillsTheNewBasketWithItsProducts() throws Exception {
        customerWithAnOrder("recent@example.com");
        DashboardActivity dashboard = favoritesAndRecents();
        pullToRefreshRecents(dashboard);
        reorderThroughHandoff(dashboard, 1, R.id.tv_date);
        OrderScreens.next(BasketActivity.class);
        assertEquals(2, CheckoutService.sharedInstance().getBasket().getTotalProductsCount());
    }

    /**
     * Two re-orders in a row from More: a recent order (two coffees) through the handoff screen,
     * then, back from its basket, a favourite (a plate of pancakes), which starts from that basket:
     * each re-order takes its own basket once, so the second basket holds the favourite's
     * pancakes, and the two coffees it started from at most once.
     */
    @Test
    public void aFavoriteReorderedAfterARecentOrderTakesItsOwnBasket() throws Exception {
        customerWithAnOrder("twice@example.com");
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1002L), 1, new ArrayList<>(), "");
        OrderService.sharedInstance().addToFavoriteOrders(CheckoutService.sharedInstance().getBasket(), "Pancakes");
        CheckoutService.sharedInstance().setBasket(null);
        DashboardActivity dashboard = favoritesAndRecents();
        pullToRefreshRecents(dashboard);
        reorderThroughHandoff(dashboard, 1, R.id.tv_date);
        OrderScreens.next(BasketActivity.class);
        assertEquals("1005x2", productsOf(CheckoutService.sharedInstance().getBasket()));

        ((ViewPager) dashboard.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        OrderScreens.until(() -> reorderButton(dashboard, R.id.iv_fav) != null);
        AppJobs.assertShownWithSize(dashboard.findViewById(R.id.closeButton), onPage(dashboard, R.id.iv_fav, R.id.tv_see_details), onPage(dashboard, R.id.tv_date, R.id.tv_see_details));
        assertNotNull(((ImageView) onPage(dashboard, R.id.iv_fav, R.id.iv_fav)).getDrawable());
        reorderButton(dashboard, R.id.iv_fav).performClick();
        OrderScreens.next(BasketActivity.class);
        OrderScreens.until(() -> productsOf(CheckoutService.sharedInstance().getBasket()).startsWith("1002x1"));
        OrderScreens.settle();
        // the basket it started from is added on the loader's thread, racing the favourite's own
        // load, which may replace it; never the earlier order again
        String products = productsOf(CheckoutService.sharedInstance().getBasket());
        assertTrue(products, products.equals("1002x1") || products.equals("1002x1 1005x2"));
    }

    /** The basket's products as "id x quantity", by id. */
    private static String productsOf(Basket basket) {
        return basket.products.stream().map(p -> p.productId + "x" + p.quantity).sorted().collect(Collectors.joining(" "));
    }

    /**
     * When an ASAP time is not valid the app opens the change-type screen on the basket; the customer
     * checks curbside, which the store offers, and updates the order: the basket's mode changes.
     */
    @Test
    public void switchingAPickupBasketToCurbsideChangesItsDeliveryMode() throws Exception {
        AppCompatActivity change = changeTypeOnAPickupBasket();
        View screen = change.getSupportFragmentManager().findFragmentById(R.id.bagNav).getChildFragmentManager().getFragments().get(0).requireView();
        AppJobs.assertShownWithSize(screen.findViewById(R.id.btn_close));
        ((RadioButton) screen.findViewById(R.id.radioCurbside)).setChecked(true);
        screen.findViewById(R.id.orderUpdateButton).performClick();
        OrderScreens.until(change::isFinishing);
        assertEquals(DeliveryMode.Curbside, CheckoutService.sharedInstance().getBasket().getDeliveryMode());
    }

    /**
     * On the change-type screen the customer checks curbside, then closes the screen instead of
     * updating the order: the screen closes and the basket is still a pickup one.
     */
    @Test
    public void closingTheChangeTypeScreenLeavesTheDeliveryModeAsItWas() throws Exception {
        AppCompatActivity change = changeTypeOnAPickupBasket();
        View screen = change.getSupportFragmentManager().findFragmentById(R.id.bagNav).getChildFragmentManager().getFragments().get(0).requireView();
        ((RadioButton) screen.findViewById(R.id.radioCurbside)).setChecked(true);
        screen.findViewById(R.id.btn_close).performClick();
        OrderScreens.until(change::isFinishing);
        OrderScreens.settle();
        assertEquals("pickup", servers.ordering.basketView(CheckoutService.sharedInstance().getBasket().basketId).getString("deliverymode"));
    }

    /** Opens the change-type screen from the basket screen of a new pickup basket, and waits for its first page. */
    private static AppCompatActivity changeTypeOnAPickupBasket() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        OrderChangeTypeActivity.show(basket);
        AppCompatActivity change = Robolectric.buildActivity(OrderChangeTypeActivity.class,
                shadowOf(basket).getNextStartedActivityForResult().intent).setup().get();
        Fragment bag = change.getSupportFragmentManager().findFragmentById(R.id.bagNav);
        OrderScreens.until(() -> !bag.getChildFragmentManager().getFragments().isEmpty());
        return change;
    }

    /** Once the change-type screen is destroyed, nothing of it hears that the basket's store changed. */
    @Test
    public void aDestroyedChangeTypeScreenNoLongerHearsTheBasketStoreChange() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        OrderChangeTypeActivity.show(launcher);
        ActivityController<OrderChangeTypeActivity> change = Robolectric.buildActivity(OrderChangeTypeActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup();
        Fragment bag = change.get().getSupportFragmentManager().findFragmentById(R.id.bagNav);
        OrderScreens.until(() -> !bag.getChildFragmentManager().getFragments().isEmpty());
        OrderScreens.settle();
        change.pause().stop().destroy();
        assertFalse(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent(NomNomNotificationTypes.BasketStoreChanged.val)));
    }

    /**
     * A store picked for curbside pickup from the store list opens the timing screen (no basket
     * yet); at noon there the time list offers ASAP, then the quarter hours of the store's curbside
     * calendar. Confirming a later time starts the basket at the store with that time wanted.
     */
    @Test
    public void choosingATimeOnTheTimingScreenStartsABasketForThatTime() throws Throwable {
        OrderScreens.atLocalHour(12, () -> {
            OrderScreens.configureUsers();
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            OrderTimingActivity.show(list, StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData), DeliveryMode.Curbside);
            Activity timing = Robolectric.buildActivity(OrderTimingActivity.class,
                    shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
            Spinner times = timing.findViewById(R.id.timeSpinner);
            OrderScreens.until(() -> {
                OrderScreens.layout(timing);
                return times.getCount() > 1;
            });
            assertNull(times.getItemAtPosition(0));
            assertEquals(timing.getString(R.string.orderTimeSelectorASAP), slotText(times, 0));
            Date chosen = (Date) times.getItemAtPosition(1);
            assertEquals(FormatterMap.getFormattedDate(chosen, FormatterMap.FormattingType.Time), slotText(times, 1));
            times.setSelection(1);
            OrderScreens.layout(timing);
            timing.findViewById(R.id.startOrderButton).performClick();
            OrderScreens.until(timing::isFinishing);
            assertEquals(new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).format(chosen),
                    servers.ordering.basketView(CheckoutService.sharedInstance().getBasket().basketId).getString("timewanted"));
        });
    }

    /**
     * For delivery, a store in its last quarter hour of the day shows the day as closed: the time
     * list is hidden and the order cannot be started. At noon, local time, the store's hours for
     * today are set to end ten minutes from now, as its hours differ from one weekday to another.
     */
    @Test
    public void aStoreInItsLastQuarterHourTakesNoDeliveryOrderToday() throws Throwable {
        OrderScreens.atLocalHour(12, () -> {
            JSONObject today = OrderScreens.todaysHours(servers.seed.store(101));
            String end = today.getString("end");
            today.put("end", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + 10 * 60 * 1000)));
            try {
                OrderScreens.configureUsers();
                Activity list = Robolectric.buildActivity(Activity.class).setup().get();
                OrderTimingActivity.show(list, StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData), new DeliveryAddress());
                Activity timing = Robolectric.buildActivity(OrderTimingActivity.class,
                        shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
                Spinner days = timing.findViewById(R.id.daySpinner);
                OrderScreens.until(() -> days.getCount() > 0);
                assertEquals(timing.getString(R.string.storeClosed), days.getItemAtPosition(0));
                assertFalse(timing.findViewById(R.id.timeSpinner).isShown());
                assertFalse(timing.findViewById(R.id.startOrderButton).isEnabled());
            } finally {
                today.put("end", end);
            }
        });
    }

    /** The text the time list shows for its slot at this position. */
    private static String slotText(Spinner times, int position) {
        return ((TextView) times.getAdapter().getView(position, null, times)).getText().toString();
    }

    /**
     * On the locations tab a signed-in customer taps the search icon, types a ZIP code and submits
     * it: the search lists the store there, and the store tapped opens its detail. There "Hours"
     * lists the week's hours one day below another, and a tap on the map opens the store's map
     * with its call and directions buttons.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void searchingAZipFromTheLocationsTabListsItsStoreAndOpensItsDetail() throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "search@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("search@example.com", "secret-1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.locations_option);
        OrderScreens.idle();

        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        OrderScreens.until(() -> dashboard.findViewById(R.id.searchView) != null);
        // with no basket the bag and location bars show the empty bag, the location icon and its arrow
        AppJobs.assertShownWithSize(dashboard.findViewById(R.id.bagIcon), dashboard.findViewById(R.id.locationIcon), dashboard.findViewById(R.id.imgArrow));
        EditText field = firstEditText(dashboard.findViewById(R.id.searchView));
        // a text that matches no suggestion hides the list; editing it to one that matches shows it again
        View suggestions = ((ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.searchView)).getChildAt(0)).getChildAt(1);
        field.requestFocus();
        field.setText("zz");
        assertEquals(View.GONE, suggestions.getVisibility());
        field.setText("near");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        field.setText("62701");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Main Street") != null);

        OrderScreens.clickRow(dashboard, "Main Street");
        Fragment search = ((NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        OrderScreens.until(() -> search.getChildFragmentManager().findFragmentById(R.id.container) instanceof StoreAlternativeDetailFragment);
        StoreAlternativeDetailFragment detail = (StoreAlternativeDetailFragment) search.getChildFragmentManager().findFragmentById(R.id.container);
        assertEquals(101, ((Store) Parcels.unwrap(detail.requireArguments().getParcelable("store"))).getStoreId());
        OrderScreens.settle();
        assertEquals(dashboard.getString(R.string.lbl_hours), ((TextView) detail.requireView().findViewById(R.id.hoursDetails)).getText().toString());
        detail.requireView().findViewById(R.id.storeScheduleContainer).performClick();
        assertTrue("the last day of the week shows its width", OrderScreens.findText(dashboard, "Saturday").getWidth() > 0);
        detail.onMapClick(null);
        OrderScreens.layout(dashboard);
        View map = detail.getChildFragmentManager().findFragmentById(R.id.container).requireView();
        for (ImageView button : new ImageView[] {map.findViewById(R.id.callButton), map.findViewById(R.id.directionButton)}) {
            AppJobs.assertShownWithSize(button);
            assertNotNull(button.getDrawable());
        }
    }

    /** The first text field inside the view. */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * On the locations tab a signed-in customer opens a store near them and marks it as a favourite:
     * the store list's favourites tab then lists it.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void favouritingAStoreFromItsDetailListsItUnderFavouriteStores() throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "stores@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("stores@example.com", "secret-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location springfield = new Location(LocationManager.GPS_PROVIDER);
        springfield.setLatitude(39.80);
        springfield.setLongitude(-89.645);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.locations_option);
        OrderScreens.until(() -> {
            shadowOf(locations).simulateLocation(springfield);
            return OrderScreens.findText(dashboard, "Main Street") != null;
        });
        OrderScreens.clickRow(dashboard, "Main Street");
        shadowOf(dashboard).clickMenuItem(R.id.addFavorite);
        OrderScreens.settle();
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        ((TabLayout) dashboard.findViewById(R.id.storeTabLayout)).getTabAt(1).select();
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Main Street") != null);
    }

    /**
     * With only network location on (GPS off), the locations tab still finds the customer's
     * location and lists the store near them.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void withOnlyNetworkLocationOnTheLocationsTabListsTheStoreNearby() throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "network@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("network@example.com", "secret-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location springfield = new Location(LocationManager.NETWORK_PROVIDER);
        springfield.setLatitude(39.80);
        springfield.setLongitude(-89.645);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.locations_option);
        OrderScreens.until(() -> {
            shadowOf(locations).simulateLocation(springfield);
            return OrderScreens.findText(dashboard, "Main Street") != null;
        });
    }
}
