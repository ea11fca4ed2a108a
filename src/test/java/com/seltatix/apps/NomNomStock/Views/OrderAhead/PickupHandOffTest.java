/*
 * Checks that orders reach the pickup service, on top of the shared Robolectric set-up, with a
 * local pickup server running for the whole class and a sign-out after each test. The first test
 * builds a curbside basket, signs up and signs in a customer, submits the basket, opens the
 * confirmation screen from the intent that the success screen's show starts, then waits for the
 * server to hold an order and fetches it back by its redemption code. The second test puts an
 * order straight into the server's list, opens the confirmation screen from a link, and checks
 * which permission is asked for.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order;
import com.radiusnetworks.flybuy.server.LocalPickupServer;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.FlyBuyOrderConfimationActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The order confirmation's hand-off to the pickup service: a signed-in customer's placed curbside
 * order becomes a pickup order at the store's site, which its redemption code finds again.
 */
public class PickupHandOffTest extends OrderScreenTest {
    private static LocalPickupServer pickup;

    /** The pickup server on the settings' port, with a site for each seeded store, as the start runs it. */
    @BeforeClass
    public static void startPickupServer() throws Exception {
        // JUnit runs the superclass's @BeforeClass first, so servers and its seed already exist
        // when this runs.
        pickup = LocalPickupServer.withSitesOf(18086, servers.seed).start();
    }

    @After
    public void signOut() throws Exception {
        // The first test leaves a customer signed in; signing out keeps that session from carrying
        // into the next test.
        UserService.sharedInstance().logout();
    }

    @AfterClass
    public static void stopPickupServer() {
        pickup.stop();
    }

    @Test
    public void aPlacedCurbsideOrderBecomesAPickupOrderFoundByItsCode() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        // startPickupBasket leaves the mode at Pickup; this switch is what the final "curbside"
        // pickup type assertion depends on.
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Curbside);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
        // The basket and store are read before submitBasket, and show is later called with them.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        Store store = CheckoutService.sharedInstance().getStore();
        // The first and last names given here are the ones the fetched order's customer name is
        // expected to join.
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "ann@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("ann@example.com", "secret-1");
        RecentOrder placed = CheckoutService.sharedInstance().submitBasket(null);

        // This plain activity only serves as the context that show starts from; the intent it
        // records is then built into the real confirmation screen.
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutSuccessActivity.show(checkout, store, placed, null, basket, null, false, null, "cash");
        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        Robolectric.buildActivity(CheckoutSuccessActivity.class, confirmation).setup();

        // The hand-off happens after the screen is set up, so this polls for up to ten seconds.
        OrderScreens.until(() -> !pickup.getOrders().isEmpty());
        Order created = pickup.getOrders().get(0);
        // The partner identifier ties the pickup order back to the placed order's id.
        assertEquals(placed.oloId, created.getPartnerIdentifier());
        AtomicReference<Order> fetched = new AtomicReference<>();
        // The callback is a Kotlin function that must return Unit, and it hands the order out
        // through the AtomicReference because a lambda cannot assign a local.
        FlyBuyCore.orders.fetch(created.getRedemptionCode(), (order, error) -> {
            fetched.set(order);
            return Unit.INSTANCE;
        });
        OrderScreens.until(() -> fetched.get() != null);
        assertEquals("Ann Lee", fetched.get().getCustomer().getName());
        assertEquals("curbside", fetched.get().getPickupType());
    }

    /**
     * A pickup order's link, with its redemption code, opens the order's confirmation; the first
     * time, before the app has ever asked for location, it asks with the system's prompt.
     */
    @Test
    public void aPickupOrdersLinkFirstAsksForLocationWithTheSystemPrompt() throws Exception {
        OrderScreens.configureUsers();
        // Deleting this flag makes this run count as the first time location is asked for.
        NomNomSharedPreferenceHandler.delete("isLocationPermissionAsked");
        // The redemption code matches the link's r parameter, and the order sits at the server's
        // first site.
        Order order = new Order(1, "LINK0001", "created", "created", "pickup", "1001", pickup.getSites().get(0),
                new Customer(1, "Ann Lee", null, null, null, "2175550100", null), null, true, false);
        pickup.getOrders().add(order);
        // The server lives for the whole class, so the order is removed even if an assertion
        // fails.
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://orders.example.com/pickup?r=LINK0001"));
            Activity confirmation = Robolectric.buildActivity(FlyBuyOrderConfimationActivity.class, link).setup().get();
            TextView customer = confirmation.findViewById(R.id.pickUpOrderLayout).findViewById(R.id.customerName);
            OrderScreens.until(() -> "Ann Lee".contentEquals(customer.getText()));
            // Only coarse location is expected in the system prompt.
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    shadowOf(confirmation).getLastRequestedPermission().requestedPermissions);
        } finally {
            pickup.getOrders().remove(order);
        }
    }
}
