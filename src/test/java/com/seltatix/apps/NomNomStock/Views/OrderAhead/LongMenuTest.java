package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu.LongMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The long menu shows the basket store's menu categories as tabs, and a tapped tab scrolls the list to its category. */
public class LongMenuTest extends OrderScreenTest {
    @Test
    public void theTabsAreTheCategoriesAndATappedTabScrollsToIt() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LongMenuFragment()).commitNow();

        RecyclerView list = OrderScreens.await(activity, R.id.recyclerView, 3);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Drinks", tabs.getTabAt(2).getText().toString());

        tabs.getTabAt(2).view.performClick();
        OrderScreens.layout(activity);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
