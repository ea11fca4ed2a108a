package com.seltatix.apps.NomNomStock.Views.BYOD;

import static com.seltatix.apps.NomNomStock.AppJobs.dialogShows;
import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.BYODCheckoutCard;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.CodeCheckInActivity;

import localservers.LocalServers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.hashids.Hashids;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Dine-in from its screens against the local servers: checking in at a table by its typed code,
 * and paying a table's check in pay-only mode up to the payment confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class DineInJobsTest {
    private static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = AppJobs.startServers();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Before
    public void startApp() throws Exception {
        AppJobs.startApp();
    }

    @After
    public void reset() throws Exception {
        servers.dineInPayment.setPaymentsApproved(false);
        AppJobs.endProcess();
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

        // The printed code of restaurant 1234, location 567: a table without an open check still
        // goes on to the pay-only checkout.
        String tableCode = new Hashids("HASHIDS_SALT_PLACEHOLDER", 7, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890").encode(1234567);
        code.setText(tableCode);
        follow(BYODCheckoutActivity.class);
        assertEquals("1234", NomNomSharedPreferenceHandler.getString(screen.getString(R.string.restaurantId), null));
        assertEquals("567", NomNomSharedPreferenceHandler.getString(screen.getString(R.string.locationId), null));
        assertEquals(tableCode, BYODPaymentController.sharedInstance().tableCode);
        assertNull(BYODPaymentController.sharedInstance().check);
    }

    @Test
    public void payOnlyCheckout() throws Exception {
        // The server opens the table's check on the point of sale and rings up an item.
        String pos = servers.baseUrl("dine-in-pos") + "/restaurants/r-100/locations/101/orders";
        String checkId = call("POST", pos, "{}").getString("id");
        call("PUT", pos + "/" + checkId + "/items", "{\"lineItems\":[{\"id\":\"x\",\"name\":\"Pancakes\",\"price\":10.0,\"quantity\":2}]}");
        // What check-in leaves behind for that table.
        Check check = BYODPaymentController.sharedInstance().getCheck(checkId, "1");
        BYODPaymentController.sharedInstance().configure("1234", "567", checkId, check);

        BYODCheckoutCard card = openCard();
        idleUntil("payment declined", () -> dialogShows("declined"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        card.finish();

        servers.dineInPayment.setPaymentsApproved(true);
        openCard();
        BYODPaymentConfirmation confirmation = follow(BYODPaymentConfirmation.class);
        TextView paid = confirmation.findViewById(R.id.text_message_price_details);
        assertTrue(paid.getText().toString(), paid.getText().toString().startsWith("$" + String.format("%.2f", check.total + check.tip)));
    }

    /** From the checkout with its default tip: continue to pay, pay by card, and hand in the hosted form's result. */
    private static BYODCheckoutCard openCard() throws Exception {
        BYODCheckoutActivity checkout = Robolectric.buildActivity(BYODCheckoutActivity.class).setup().get();
        idleUntil("the check's receipt shown", () -> checkout.findViewById(R.id.posReceipt) != null
                && ((TextView) checkout.findViewById(R.id.posReceipt)).getText().toString().contains("Pancakes"));
        checkout.findViewById(R.id.placeOrderButton).performClick();
        checkout.findViewById(R.id.cardPay).performClick();
        BYODCheckoutCard card = follow(BYODCheckoutCard.class);
        WebView form = card.findViewById(R.id.creditCardWebview);
        shadowOf(form).getWebViewClient().onPageFinished(form, "http://127.0.0.1/done?skey=s-1&pkey=p-1&chname=Pat");
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    private static JSONObject call(String method, String url, String body) throws Exception {
        Request request = new Request.Builder().url(url)
                .method(method, RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
