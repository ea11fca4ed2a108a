/*
 * Builds a Basket from an OloBasket made of JSON shaped like the ordering service's reply, with
 * null for its other two arguments. It then checks the values the Basket derives: tip percentage,
 * tax and fees from their arrays, discount list and product counts. It also checks setTip's
 * recomputation of the tip, and a reply whose fees are JSON null.
 */
package com.seltatix.apps.NomNomStock.Model;

import static org.junit.Assert.assertEquals;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A basket as the ordering service returns it: its charges, discounts, item count and tip. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    /**
     * productId is id + 100 and totalcost is cost × quantity; product(1, "Pancakes", 2, 9.0) gives
     * totalcost 18.0.
     */
    private static JSONObject product(long id, String name, int quantity, double cost) throws Exception {
        return new JSONObject().put("id", id).put("productId", id + 100).put("name", name)
                .put("quantity", quantity).put("basecost", cost).put("totalcost", cost * quantity)
                .put("specialinstructions", "");
    }

    private static Basket basket() throws Exception {
        JSONObject json = new JSONObject()
                .put("id", "b1").put("timewanted", "").put("earliestreadytime", "")
                .put("leadtimeestimateminutes", 10).put("subtotal", 18.0).put("salestax", 1.0)
                .put("total", 21.59).put("tip", 2.5).put("coupondiscount", 0).put("discount", 1.0)
                .put("vendorid", 7).put("vendoronline", true).put("deliverymode", "pickup").put("timemode", "asap")
                .put("taxes", new JSONArray().put(new JSONObject().put("label", "Sales Tax").put("tax", 1.2)))
                .put("fees", new JSONArray()
                        .put(new JSONObject().put("description", "Service Fee").put("amount", 0.99).put("note", "service"))
                        .put(new JSONObject().put("description", "Bag Fee").put("amount", 0.1).put("note", "bag")))
                .put("products", new JSONArray().put(product(1, "Pancakes", 2, 9.0)).put(product(2, "Bag Fee", 1, 0.1)))
                .put("discounts", new JSONArray().put(new JSONObject().put("amount", 1.0).put("description", "Promo")));
        return new Basket(new OloBasket(json), null, null);
    }

    @Test
    public void readsChargesDiscountsAndCountsFromTheOrderingService() throws Exception {
        Basket basket = basket();

        // Tip 2.5 of subtotal 18.0 is 13.89%, expected here as a whole 14.
        assertEquals(14, basket.tipPercentage, 0);
        // 1.2 comes from the taxes array, not from the top-level salestax of 1.0.
        assertEquals(1.2, basket.salesTax, 1e-9);
        assertEquals(0.99, basket.serviceFee, 1e-9);
        assertEquals(0.1, basket.bagFee, 1e-9);
        assertEquals(2, basket.oloBasketFees.size());
        assertEquals("Promo", basket.appliedDiscounts.get(0).description);
        // 3 is the quantities summed, 2 Pancakes plus 1 Bag Fee; the next count leaves out the Bag
        // Fee line and gives 2.
        assertEquals(3, basket.getTotalProductsCount());
        assertEquals(2, basket.getTotalProductsCountExcludeExtraItem());
    }

    @Test
    public void setTipTakesThePercentOfTheSubtotalToTheCent() throws Exception {
        Basket basket = basket();

        // 12.5% of the 18.0 subtotal is 2.25.
        basket.setTip(12.5);

        assertEquals(2.25, basket.tip, 1e-9);
        assertEquals(12.5, basket.tipPercentage, 0);
    }

    @Test
    public void aBasketWhoseFeesAreNullIsReadWithNoFees() throws Exception {
        JSONObject json = new JSONObject()
                .put("id", "b2").put("timewanted", "").put("earliestreadytime", "")
                .put("leadtimeestimateminutes", 10).put("subtotal", 9.0).put("salestax", 0.5)
                .put("total", 9.5).put("tip", 0).put("coupondiscount", 0).put("discount", 0)
                .put("vendorid", 7).put("vendoronline", true).put("deliverymode", "pickup").put("timemode", "asap")
                .put("fees", JSONObject.NULL)
                .put("products", new JSONArray().put(product(1, "Pancakes", 1, 9.0)));

        // With fees set to JSON null the basket still has an empty fee list, and its other values
        // read normally.
        Basket basket = new Basket(new OloBasket(json), null, null);

        assertEquals(0, basket.oloBasketFees.size());
        assertEquals(9.5, basket.total, 1e-9);
        assertEquals(1, basket.getTotalProductsCount());
    }
}
