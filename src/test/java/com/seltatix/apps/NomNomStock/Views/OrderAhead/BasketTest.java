package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The basket screen: its lines and the subtotal it takes on to checkout. */
public class BasketTest extends OrderScreenTest {
    @Before
    public void basketWithTwoCoffees() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
    }

    @Test
    public void theBasketShowsItsProductsAndSubtotal() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        String line = CheckoutService.sharedInstance().getBasket().products.get(0).getProductNameWithQuantity();
        OrderScreens.until(() -> OrderScreens.findText(basket, line) != null);
        assertTrue(((TextView) basket.findViewById(R.id.checkoutButton)).getText().toString().endsWith("$4.98"));
    }
}
