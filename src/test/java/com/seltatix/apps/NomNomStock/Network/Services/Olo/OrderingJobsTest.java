/*
 * Calls the Olo service classes directly against a local ordering server that is started before
 * each test and stopped after it. The tests cover sign-up and sign-in, restaurants near a point,
 * the menu and a product's modifiers, basket pricing with submit and read-back, and two refused
 * submits. OloService.initialize must run before any service call because every call goes through
 * it to the local server.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitPost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloMenu;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;

import localservers.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ordering jobs through the app's ordering services, against the local ordering server. */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobsTest {

    private LocalServers servers;

    @Before
    public void startServers() throws Exception {
        servers = LocalServers.start();
        OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "local-key", false);
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    private String signUp(String email) throws Exception {
        // Returns the sign-up's own auth token, so a test can use a member without signing in.
        // Members differ only by email.
        return OloUserService.createNewUser(new OloNewUser("Ada", "Lovelace", email, "secret-1", "2175550100")).authToken;
    }

    @Test
    public void signUpThenSignInAndAWrongPasswordIsRefused() throws Exception {
        String token = signUp("ada@example.com");
        // Signing in with the sign-up password yields the same token that sign-up returned.
        assertEquals(token, OloUserService.authenticate("ada@example.com", "secret-1", null).authToken);
        try {
            OloUserService.authenticate("ada@example.com", "wrong", null);
            fail("a wrong password signed in");
        } catch (OloException expected) {
            // Only a non-empty message is required, not its wording.
            assertTrue(expected.getMessage().length() > 0);
        }
    }

    @Test
    public void storesNearAPointComeNearestFirst() throws Exception {
        OloRestaurant[] near = OloRestaurantService.getRestaurantsNear(39.80f, -89.645f, 100, 10);
        // Three stores are found near this point; 101 must come first and 103 last, and the middle
        // one is not checked.
        assertEquals(3, near.length);
        assertEquals(101, near[0].restaurantId);
        assertEquals(103, near[2].restaurantId);
    }

    @Test
    public void menuListsCategoriesAndAProductsModifiers() throws Exception {
        OloMenu menu = OloMenuService.getMenuForRestaurant(101);
        assertEquals("Buttermilk Pancakes", menu.categories[0].products[0].name);
        // Modifiers are fetched by product id, separately from the menu.
        OloOptionGroup[] groups = OloMenuService.getModifiersForProduct(1001L);
        assertEquals("Choose a syrup", groups[0].description);
        assertEquals(2, groups[0].options.length);
    }

    @Test
    public void basketTotalsTwoProductsAndSubmitsToAnOrderThatReadsBack() throws Exception {
        String token = signUp("grace@example.com");
        OloBasket basket = OloBasketService.createBasket(101, token);
        // The expected subtotal prices this product with the choice "3002" at 7.99 + 0.50.
        OloBasketService.addProductToBasket(basket.basketId, new OloNewBasketProduct(1001L, 1, "3002", "", "", null));
        basket = OloBasketService.addProductToBasket(basket.basketId, new OloNewBasketProduct(1005L, 2, "", "", "", null));
        // 7.99 + 0.50 + 2 × 2.49 = 13.47.
        assertEquals(7.99 + 0.50 + 2 * 2.49, basket.subtotal, 0.001);
        // 13.47 × 1.08 = 14.5476. The tolerance of 0.011 leaves room for a total of 14.55 rounded
        // to cents.
        assertEquals(basket.subtotal * 1.08, basket.total, 0.011);

        OloBasketSubmitPost post = new OloBasketSubmitPost();
        post.authToken = token;
        post.billingMethod = "cash";
        OloOrderStatus order = OloBasketService.submitOrder(basket.basketId, post);
        // The order is read back by its status id, and both its total and its Olo id must match
        // what the submit returned.
        OloOrderStatus readBack = OloOrderService.getOrderStatusById(order.orderStatusId);
        assertEquals(basket.total, readBack.total, 0.001);
        assertEquals(order.oloId, readBack.oloId);
    }

    @Test
    public void aCardIsDeclinedAndAnEmptyBasketIsNotSubmitted() throws Exception {
        String token = signUp("alan@example.com");
        OloBasket basket = OloBasketService.createBasket(101, token);
        OloBasketSubmitPost post = new OloBasketSubmitPost();
        post.authToken = token;
        // A card billing method with no card details set on the post.
        post.billingMethod = "creditcard";
        try {
            // The empty-basket refusal is expected before any payment check, so this first submit
            // must fail on emptiness.
            OloBasketService.submitOrder(basket.basketId, post);
            fail("an empty basket was submitted");
        } catch (OloException expected) {
            assertTrue(expected.getMessage().contains("empty"));
        }
        OloBasketService.addProductToBasket(basket.basketId, new OloNewBasketProduct(1005L, 1, "", "", "", null));
        try {
            // With one product in the basket the emptiness check passes, so the refusal must now
            // come from the card being declined.
            OloBasketService.submitOrder(basket.basketId, post);
            fail("an unpaid card order was placed");
        } catch (OloException expected) {
            assertTrue(expected.getMessage().contains("declined"));
        }
    }
}
