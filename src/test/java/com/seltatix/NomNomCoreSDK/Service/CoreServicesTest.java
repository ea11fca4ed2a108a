/*
 * Drives the core SDK's user, store, checkout and cross-sell services against local loyalty and
 * ordering servers, with Robolectric supplying the app context. Before each test the servers
 * start, the ordering and loyalty clients are pointed at their base URLs, and the Realm database
 * is emptied. The services are shared instances chosen by provider, so each test calls configure
 * before sharedInstance.
 */
package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductSelected;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.olosdk.Services.OloService;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;

import localservers.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The core SDK's user and store services, against the local loyalty and ordering servers. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    private LocalServers servers;

    @Before
    public void start() throws Exception {
        // The local servers start afresh for each test, and stop() shuts them down after it.
        servers = LocalServers.start();
        OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "local-key", false);
        PunchhService.initialize(RuntimeEnvironment.getApplication(), "1.0", 1, servers.baseUrl("loyalty-mobile"),
                "client", "signing-key", "app", "device-1", false);
        NomNomCore.initialize(RuntimeEnvironment.getApplication());
        // Deleting every stored object in one transaction keeps users and baskets from leaking
        // between tests. The instance is closed because Realm counts each getDefaultInstance.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void loyaltyFirstSignInAlsoOpensAnOrderingAccountAndTheUserLoadsBack() throws Exception {
        PunchhUser member = new PunchhUser();
        member.setEmailId("ada@example.com");
        member.setPassword("secret-1");
        member.setFirstName("Ada");
        // The member is created on the loyalty server first, so the sign-in below finds an
        // existing account, and its access token is what the user must end up holding.
        String loyaltyToken = PunchhUserService.signUpUser(member).getAccessToken();

        // Loyalty comes first and ordering second, so signing in through loyalty is expected to
        // give the user an ordering token as well.
        UserService.configure(UserService.UserProvider.Punchh, UserService.UserProvider.Olo, false);
        User user = UserService.sharedInstance().authenticate("ada@example.com", "secret-1");
        assertEquals(loyaltyToken, user.getPunchhAuthToken());
        // The secondary token is one the ordering server knows.
        assertEquals(user.getOloAuthToken(), OloUserService.getUserIntormation(user.getOloAuthToken()).authToken);

        // Reading the user back must give the same two tokens, which shows both were stored.
        User loaded = UserService.sharedInstance().loadUser();
        assertEquals(loyaltyToken, loaded.getPunchhAuthToken());
        assertEquals(user.getOloAuthToken(), loaded.getOloAuthToken());
    }

    @Test
    public void aSearchNearAPointWidensItsRadiusUntilAStoreIsFound() throws Exception {
        StoreService.configure(StoreService.StoreLocationProviderType.Olo);
        // About 31 miles north of the Peoria store and 90 of the Springfield ones.
        Location point = new Location("test");
        point.setLatitude(41.11);
        point.setLongitude(-89.69);

        // Nothing is in range on the first call, so the store list comes back empty; it is not
        // null, or isEmpty would throw.
        assertTrue(StoreService.sharedInstance().storesNearLocation(point, DataOrigin.OriginalData, 1).stores.isEmpty());
        // Calling with 2 instead of 1 yields exactly store 103. The bounds checked below reach
        // 0.48 degrees north, about 33 miles at roughly 69 miles per degree, which is inside 35
        // miles and beyond 25.
        StoresAndRegion found = StoreService.sharedInstance().storesNearLocation(point, DataOrigin.OriginalData, 2);
        assertEquals(1, found.stores.size());
        assertEquals(103, found.stores.get(0).getStoreId());
        // The map region spans the widened 35-mile radius, not the first 25.
        assertTrue(found.bounds.contains(new LatLng(41.11 + 0.48, -89.69)));
    }

    /** A chosen cross-sell taken off while the ordering server can't be reached stays in the basket, and the screen says so. */
    @Test
    public void aCrossSellTakenOffTheBasketWhileOfflineSaysItFailed() throws Exception {
        // What a new process's Application registers; Robolectric keeps the first case's.
        Field tracker = ApplicationStateHandler.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // With the field null, init below creates the tracker anew for this test's application.
        tracker.set(null, null);
        ApplicationStateHandler.init(RuntimeEnvironment.getApplication());
        // This test uses the app module's core and ordering client rather than the SDK ones set up
        // in start(), pointed at the same ordering server.
        com.seltatix.apps.NomNomStock.Utils.NomNomCore.initialize(RuntimeEnvironment.getApplication());
        com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "local-key", false);
        StoreService.configure(StoreService.StoreLocationProviderType.Olo);
        CheckoutService.configure(CheckoutService.CheckoutProvider.Olo);
        CheckoutService.sharedInstance().newGuestOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        Product coffee = new Product(1005L, "Coffee", "Bottomless drip coffee.", false, null, new ProductModifierCategory[0]);
        CheckoutService.sharedInstance().addBasketItem(coffee, 1, new ArrayList<>(), "");
        // The coffee is both a basket line and a chosen cross-sell, so removing the cross-sell has
        // a basket item to take out.
        CrossSellService.getSharedInstance().addSelectedProduct(new CrossSellProductSelected(coffee));
        // The activity is set up only after init above, so the newly registered tracker sees it
        // start.
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        // With the ordering server stopped, the removal request cannot succeed.
        servers.ordering.stop();
        CrossSellService.getSharedInstance().removeSelectedProduct(coffee);
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds, idling the main looper each round, until a dialog exists and is
        // showing.
        while ((ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("an alert is shown", ShadowDialog.getLatestDialog());
        assertEquals("Please check your network connection and try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The failed removal leaves the coffee's single basket line in place.
        assertEquals(1, CheckoutService.sharedInstance().getBasket().products.size());
    }

    @Test
    public void removingTheDispatchAddressTakesItOffTheBasket() throws Exception {
        com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "local-key", false);
        StoreService.configure(StoreService.StoreLocationProviderType.Olo);
        CheckoutService.configure(CheckoutService.CheckoutProvider.Olo);
        CheckoutService.sharedInstance().newGuestOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        DeliveryAddress address = new DeliveryAddress(0, "", "12 Oak St", "Springfield", "62701", "2175550100", "");
        // The delivery mode follows the address: it becomes dispatch once the address is set and
        // returns to pickup once that same address is removed.
        CheckoutService.sharedInstance().setDispatchAddress(address);
        assertEquals("dispatch", CheckoutService.sharedInstance().getBasket().deliveryMode);

        CheckoutService.sharedInstance().removeDispatchAddress(address);
        assertEquals("pickup", CheckoutService.sharedInstance().getBasket().deliveryMode);
    }
}
