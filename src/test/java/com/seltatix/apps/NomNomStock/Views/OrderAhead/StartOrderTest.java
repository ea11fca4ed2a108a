package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;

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

/** Starting an order from the handoff screen: pick a store, choose pickup, and the basket starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class, shadows = {OrderScreens.ShadowSecureWithDeviceId.class, OrderScreens.ShadowAddressGeocoder.class})
public class StartOrderTest {
    private static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = OrderScreens.startServers();
    }

    @After
    public void endProcess() throws Exception {
        OrderScreens.endProcess();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @Before
    public void configureUsers() {
        OrderScreens.configureUsers();
    }

    @Test
    public void pickAStoreFromAnAddressAndChoosePickupStartsABasketThere() throws Exception {
        Activity handoff = Robolectric.buildActivity(HandoffActivity.class).setup().get();
        handoff.findViewById(R.id.inStoreView).performClick();
        OrderScreens.idle();
        EditText search = handoff.findViewById(R.id.pickUpSearchBar);
        search.setText("Springfield, IL");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView stores = OrderScreens.await(handoff, R.id.pickUpStoreLocations, 1);
        OrderScreens.layout(handoff);
        stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.storePickView).performClick();
        OrderScreens.idle();
        handoff.findViewById(R.id.pickUpMenuButton).performClick();
        OrderScreens.until(handoff::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handoff).getResultCode());
        assertEquals(101, CheckoutService.sharedInstance().getBasket().store.getStoreId());
        assertEquals("pickup", servers.ordering.basketView(CheckoutService.sharedInstance().getBasket().basketId).getString("deliverymode"));
    }
}
