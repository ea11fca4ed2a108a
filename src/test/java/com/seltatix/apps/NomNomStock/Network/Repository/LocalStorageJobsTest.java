/*
 * Drives the Olo order and user repositories against a local ordering server and reads what they
 * stored back from the default Realm. Set-up points the ordering service at a fresh local server
 * for each test, wipes the Realm, and configures the user, store and checkout services for Olo.
 * Each test signs up a member, signs in through UserService and builds a basket at store 101
 * holding two of product 1005. It then hands that basket or its submitted order to
 * OloOrderRepository and reads the results back with CachedData.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import static org.junit.Assert.assertEquals;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitPost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;

import java.util.List;

import localservers.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the ordering repositories keep in the app's Realm, read back after their own Realm closed. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageJobsTest {

    private LocalServers servers;

    @Before
    public void start() throws Exception {
        // Started anew for each test and stopped in stop(), so every test gets its own server
        // instance.
        servers = LocalServers.start();
        OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "local-key", false);
        NomNomCore.initialize(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        // Wiping here leaves no user, favourite or order from an earlier test. Because of this,
        // the get(0) reads below can only see what the current test wrote. Realm writes must run
        // inside a transaction, hence executeTransaction.
        realm.executeTransaction(r -> r.deleteAll());
        // Only this instance is closed; the repositories open and close their own.
        realm.close();
        UserService.configure(UserService.UserProvider.Olo, null, false);
        StoreService.configure(StoreService.StoreLocationProviderType.Olo);
        CheckoutService.configure(CheckoutService.CheckoutProvider.Olo);
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void signedInUserFavouriteAndPlacedBasketComeBackFromANewRealm() throws Exception {
        OloUserService.createNewUser(new OloNewUser("Ada", "Lovelace", "ada@example.com", "secret-1", "2175550100"));
        // The token comes from UserService, configured for Olo above, and is reused for the
        // basket, the sign-in check and the submit.
        String token = UserService.sharedInstance().authenticate("ada@example.com", "secret-1").getOloAuthToken();
        Store store = StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData);
        OloBasket oloBasket = OloBasketService.createBasket(101, token);
        // The returned basket replaces the created one because only it carries the added product
        // and the new total, which the last assertion compares against.
        oloBasket = OloBasketService.addProductToBasket(oloBasket.basketId, new OloNewBasketProduct(1005L, 2, "", "", "", null));
        Basket basket = new Basket(oloBasket, store, null);

        OloOrderRepository orders = new OloOrderRepository();
        // The favourite is stored under the given name, which is read back below.
        orders.addToFavoriteOrders(basket, "Two coffees");
        OloBasketSubmitPost post = new OloBasketSubmitPost();
        post.authToken = token;
        post.billingMethod = "cash";
        // The status returned by the submit is wrapped as a RecentOrder and cached together with
        // its store.
        orders.addToRecentOrders(new RecentOrder(OloBasketService.submitOrder(basket.basketId, post)), store);

        // Each call below opens a new default Realm; the writers above closed theirs.
        assertEquals(token, new OloUserRepository().loadUser().getOloAuthToken());
        // The favourite keeps the product id and quantity taken from the basket.
        FavoriteOrder favorite = orders.favoriteOrders(DataOrigin.CachedData).get(0);
        assertEquals("Two coffees", favorite.name);
        assertEquals(1005L, favorite.orderProducts.get(0).productId);
        assertEquals(2, favorite.orderProducts.get(0).quantity);
        RecentOrder placed = orders.recentOrders(DataOrigin.CachedData).get(0);
        // The cached order's total must match the server's basket total within 0.001.
        assertEquals(oloBasket.total, placed.total, 0.001);
        assertEquals(2, placed.orderProducts.get(0).quantity);
    }

    @Test
    public void cancellingACachedOrderLeavesOneRecentOrderWithTheNewStatus() throws Exception {
        OloUserService.createNewUser(new OloNewUser("Grace", "Hopper", "grace@example.com", "secret-2", "2175550101"));
        String token = UserService.sharedInstance().authenticate("grace@example.com", "secret-2").getOloAuthToken();
        Store store = StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData);
        OloBasket oloBasket = OloBasketService.createBasket(101, token);
        oloBasket = OloBasketService.addProductToBasket(oloBasket.basketId, new OloNewBasketProduct(1005L, 2, "", "", "", null));
        Basket basket = new Basket(oloBasket, store, null);
        OloBasketSubmitPost post = new OloBasketSubmitPost();
        post.authToken = token;
        post.billingMethod = "cash";
        OloOrderRepository orders = new OloOrderRepository();
        RecentOrder placed = new RecentOrder(OloBasketService.submitOrder(basket.basketId, post));
        // The order is cached before cancelOrder runs, so cancelling has to change an order that
        // is already stored.
        orders.addToRecentOrders(placed, store);

        orders.cancelOrder(placed);

        // The cancelled order replaces the cached one rather than being added beside it.
        List<RecentOrder> cached = orders.recentOrders(DataOrigin.CachedData);
        // A size of 1 shows that no second record was added next to the first.
        assertEquals(1, cached.size());
        assertEquals("Canceled", cached.get(0).status);
        // Signs out, as the app does before another member signs in.
        UserService.sharedInstance().clearUserSession();
    }
}
