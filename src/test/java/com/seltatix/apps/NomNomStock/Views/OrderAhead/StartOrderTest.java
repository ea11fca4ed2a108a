package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starting an order from the handoff screen: pick a store, choose pickup, and the basket starts.
 * Native graphics, whose windows the host marks visible as a phone does, so that the screens' controls show.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {OrderScreens.ShadowAddressGeocoder.class})
public class StartOrderTest extends OrderScreenTest {
    @Before
    public void configureUsers() throws Exception {
        OrderScreens.configureUsers();
    }

    @Test
    public void pickAStoreFromAnAddressAndChoosePickupStartsABasketThere() throws Exception {
        Activity handoff = pickupStore("Main Street");
        // the week's hours start closed; the header opens them, one day below another
        handoff.findViewById(R.id.dateTimeStoreScheduleClickView).performClick();
        OrderScreens.idle();
        ViewGroup week = handoff.findViewById(R.id.dateTimeStoreSchedule);
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.dateBackButton), handoff.findViewById(R.id.dateCloseButton),
                handoff.findViewById(R.id.dateTimeStoreScheduleButton), week.getChildAt(week.getChildCount() - 1));
        handoff.findViewById(R.id.pickUpMenuButton).performClick();
        OrderScreens.until(handoff::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handoff).getResultCode());
        assertEquals(101, CheckoutService.sharedInstance().getBasket().store.getStoreId());
        assertEquals("pickup", servers.ordering.basketView(CheckoutService.sharedInstance().getBasket().basketId).getString("deliverymode"));
    }

    /** The basket's change of order type opens the handoff screen on the current type, here pickup's store search. */
    @Test
    public void aPresetPickupTypeOpensThePickupStoreSearch() throws Exception {
        Intent change = new Intent(RuntimeEnvironment.getApplication(), HandoffActivity.class);
        change.putExtra(RuntimeEnvironment.getApplication().getString(R.string.pickup_type), "pickup");
        Activity handoff = Robolectric.buildActivity(HandoffActivity.class, change).setup().get();
        OrderScreens.idle();
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.pickUpSearchBar));
    }

    @Test
    public void aStoreClosedNowOffersNoAsapTimeAndNoWayOnToTheMenu() throws Throwable {
        // At 3 in the morning, local time, Lakeside is closed on every day of the week.
        OrderScreens.atLocalHour(3, () -> {
            Activity handoff = pickupStore("Lakeside");
            assertFalse(handoff.findViewById(R.id.pickUpDateTimeASAP).isEnabled());
            assertFalse(handoff.findViewById(R.id.pickUpMenuButton).isEnabled());
        });
    }

    @Test
    public void aStoreClosingWithinHalfAnHourOffersNoCurbsideAsapTime() throws Throwable {
        // At noon, local time, Lakeside closes today 20 minutes from now; an ASAP order (in 30
        // minutes) would come after closing, though tomorrow's hours run late.
        OrderScreens.atLocalHour(12, () -> {
            JSONObject today = OrderScreens.todaysHours(servers.seed.store(102));
            String end = today.getString("end");
            today.put("end", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + 20 * 60 * 1000)));
            try {
                Activity handoff = pickupStore("Lakeside");
                handoff.findViewById(R.id.curbSideView).performClick();
                Dialog loading = ShadowDialog.getLatestDialog();
                OrderScreens.until(() -> !loading.isShowing());
                OrderScreens.idle();
                assertFalse(handoff.findViewById(R.id.pickUpDateTimeASAP).isEnabled());
            } finally {
                today.put("end", end);
            }
        });
    }

    /** From the handoff screen: pickup, stores near a typed address, then this store's time screen. */
    private static Activity pickupStore(String name) throws Exception {
        Activity handoff = Robolectric.buildActivity(HandoffActivity.class).setup().get();
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.handoffChoiceCloseButton));
        handoff.findViewById(R.id.inStoreView).performClick();
        OrderScreens.idle();
        EditText search = handoff.findViewById(R.id.pickUpSearchBar);
        search.setText("Springfield, IL");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        OrderScreens.await(handoff, R.id.pickUpStoreLocations, 1);
        OrderScreens.scrollTo(handoff, R.id.pickUpStoreLocations, name);
        AppJobs.assertShownWithSize(handoff.findViewById(R.id.pickUpBackButton), handoff.findViewById(R.id.pickUpCloseButton),
                handoff.findViewById(R.id.pickUpSearchBarClearIcon), handoff.findViewById(R.id.storeScheduleButton),
                OrderScreens.rowOf(handoff, name).findViewById(R.id.chooseStore));
        // a handoff row is picked by tapping it; the bag's START ORDER is not shown
        assertFalse(OrderScreens.rowOf(handoff, name).findViewById(R.id.pickUpStartOrder).isShown());
        OrderScreens.clickInRow(handoff, name, R.id.storePickView);
        OrderScreens.idle();
        return handoff;
    }
}
