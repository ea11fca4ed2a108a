package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The menu tab of a signed-in customer's order lists the store's menu categories. */
public class MenuTest extends OrderScreenTest {
    @Test
    public void theMenuTabListsTheStoresCategories() throws Exception {
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "menu@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("menu@example.com", "secret-1");
        OrderScreens.startPickupBasket(101);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.menu_option);

        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Pancakes") != null);
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Drinks") != null);
    }
}
