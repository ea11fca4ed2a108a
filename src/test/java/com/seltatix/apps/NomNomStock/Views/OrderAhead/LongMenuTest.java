/*
 * Robolectric test for the long menu fragment. It sets up users and a pickup basket for store 101
 * and hosts the fragment in a bare AppCompatActivity. It then checks the tabs and the sheet that
 * the menu button opens.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu.LongMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The long menu shows the basket store's menu categories as tabs over its list; its menu button lists them in a sheet with a close button. */
public class LongMenuTest extends OrderScreenTest {
    @Test
    public void theTabsAreTheCategories() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the lookups
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LongMenuFragment()).commitNow();

        OrderScreens.await(activity, R.id.recyclerView, 3);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Index 2 is the third and last of the three tabs.
        assertEquals("Drinks", tabs.getTabAt(2).getText().toString());
        activity.findViewById(R.id.img_menu_constraints).performClick();
        OrderScreens.settle();
        // The latest dialog is the one the click just opened, so its close button is looked up
        // there.
        AppJobs.assertShownWithSize(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose));
    }
}
