package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;

import java.util.ArrayList;

import localservers.LocalServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The basket screen: its lines and the subtotal it takes on to checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class BasketTest {
    private static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = OrderScreens.startServers();
    }

    @Before
    public void basketWithTwoCoffees() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
    }

    @After
    public void endProcess() throws Exception {
        OrderScreens.endProcess();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Test
    public void theBasketShowsItsProductsAndSubtotal() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        String line = CheckoutService.sharedInstance().getBasket().products.get(0).getProductNameWithQuantity();
        OrderScreens.until(() -> OrderScreens.findText(basket, line) != null);
        assertTrue(((TextView) basket.findViewById(R.id.checkoutButton)).getText().toString().endsWith("$4.98"));
    }
}
