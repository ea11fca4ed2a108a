/*
 * Tests the basket screen against the local ordering server. Each case starts from a pickup basket
 * at store 101 holding two of product 1005, then opens the basket screen and acts on it. It then
 * checks the screen's checkout text, the service's basket or the server's copy of the basket.
 * Checks go through OrderScreens.until, so they wait for asynchronous updates instead of reading
 * once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.SubMenuFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The basket screen: its lines and the subtotal it takes on to checkout. */
public class BasketTest extends OrderScreenTest {
    /**
     * Runs before each test, so every case starts from a new basket of two coffees with no
     * modifiers. The prices below assume $2.49 each, or $4.98 in all.
     */
    @Before
    public void basketWithTwoCoffees() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
    }

    @Test
    public void theBasketShowsItsProductsAndSubtotal() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        // The row is found by this name-with-quantity text, so the test waits for it to appear
        // before reading the button.
        String line = CheckoutService.sharedInstance().getBasket().products.get(0).getProductNameWithQuantity();
        OrderScreens.until(() -> OrderScreens.findText(basket, line) != null);
        assertTrue(((TextView) basket.findViewById(R.id.checkoutButton)).getText().toString().endsWith("$4.98"));
        AppJobs.assertShownWithSize(basket.findViewById(R.id.btn_close));
    }

    /** The line's + and - change its quantity on the server, and the subtotal follows. */
    @Test
    public void plusAndMinusChangeTheLinesQuantityAndTheSubtotal() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        String line = CheckoutService.sharedInstance().getBasket().products.get(0).getProductNameWithQuantity();
        OrderScreens.until(() -> OrderScreens.findText(basket, line) != null);
        // After one + the quantity is 3, so the subtotal becomes 3 × $2.49 = $7.47, and the
        // server's line must also say 3.
        OrderScreens.clickInRow(basket, line, R.id.increaseQuantity);
        OrderScreens.until(() -> checkoutText(basket).endsWith("$7.47"));
        assertEquals(3, servers.ordering.basketView(basketId).getJSONArray("products").getJSONObject(0).getInt("quantity"));

        // The line's text includes its quantity, so it is read again after the change; the old
        // text no longer matches the row.
        String more = CheckoutService.sharedInstance().getBasket().products.get(0).getProductNameWithQuantity();
        OrderScreens.clickInRow(basket, more, R.id.decreaseQuantity);
        OrderScreens.until(() -> checkoutText(basket).endsWith("$4.98"));
        assertEquals(2, servers.ordering.basketView(basketId).getJSONArray("products").getJSONObject(0).getInt("quantity"));
    }

    /** Silverware goes in from its cell; not bringing one's own bags (the second tap) adds the bag fee. */
    @Test
    public void silverwareAndABagFeeGoInFromTheirCells() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        basket.findViewById(R.id.silverwareCell).performClick();
        // Waits for the silverware check so that change has finished before the bags cell is
        // tapped.
        OrderScreens.until(() -> basket.findViewById(R.id.silverwareCheck).getVisibility() == View.VISIBLE);
        basket.findViewById(R.id.bagsCell).performClick();
        OrderScreens.settle();
        // Laying out gives the views their sizes, which assertShownWithSize checks.
        OrderScreens.layout(basket);
        AppJobs.assertShownWithSize(basket.findViewById(R.id.silverwareCheck), basket.findViewById(R.id.bagsCheckImage));
        basket.findViewById(R.id.bagsCell).performClick();
        // $5.08 is $0.10 above the coffees' $4.98, from the silverware and bag fee lines together.
        // The server must list them after Coffee, in this order.
        OrderScreens.until(() -> checkoutText(basket).endsWith("$5.08"));
        JSONArray lines = servers.ordering.basketView(basketId).getJSONArray("products");
        assertEquals("[\"Coffee\",\"Silverware\",\"Bag Fee\"]", names(lines));
    }

    /** The menu's quick add updates the line open for editing; a later quick add elsewhere puts its product in as a new line. */
    @Test
    public void aQuickAddAfterALineWasEditedAddsTheNewProduct() throws Exception {
        // Passing both the product and its basket line opens ProductActivity in edit mode. The
        // quick add from there updates this line, and the test waits for its progress dialog to
        // close.
        BasketProduct line = CheckoutService.sharedInstance().getBasket().products.get(0);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("product", Parcels.wrap(OrderScreens.product(1005L)))
                .putExtra("basketProduct", Parcels.wrap(line));
        Activity editing = Robolectric.buildActivity(ProductActivity.class, edit).setup().get();
        SubMenuFragment.addBasket(OrderScreens.product(1005L), editing, editing.findViewById(R.id.addOrUpdateProductButton));
        Dialog updating = ShadowDialog.getLatestDialog();
        OrderScreens.until(() -> !updating.isShowing());

        // A quick add of product 1002 from another screen must add a second line, not change the
        // edited one, so the count goes from 1 to 2.
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        SubMenuFragment.addBasket(OrderScreens.product(1002L), basket, basket.findViewById(R.id.checkoutButton));
        OrderScreens.until(() -> CheckoutService.sharedInstance().getBasket().products.size() == 2);
    }

    /** Removing the delivery address takes the basket back from delivery to pickup. */
    @Test
    public void removingTheDispatchAddressTakesItOffTheBasket() throws Exception {
        // Setting a dispatch address switches the basket's mode to dispatch; removing that same
        // address must switch it back to pickup.
        DeliveryAddress address = new DeliveryAddress(0, "", "12 Oak St", "Springfield", "62701", "2175550100", "");
        CheckoutService.sharedInstance().setDispatchAddress(address);
        assertEquals("dispatch", CheckoutService.sharedInstance().getBasket().deliveryMode);
        CheckoutService.sharedInstance().removeDispatchAddress(address);
        assertEquals("pickup", CheckoutService.sharedInstance().getBasket().deliveryMode);
    }

    /**
     * Idles the main thread before reading, so each poll inside until sees updates already posted
     * to it.
     */
    private static String checkoutText(Activity basket) {
        OrderScreens.idle();
        return ((TextView) basket.findViewById(R.id.checkoutButton)).getText().toString();
    }

    /**
     * Collects each line's name, in the server's order, into a JSON array whose compact text is
     * compared as a string; no lines give [].
     */
    private static String names(JSONArray lines) throws Exception {
        JSONArray names = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            names.put(lines.getJSONObject(i).getString("name"));
        }
        return names.toString();
    }
}
