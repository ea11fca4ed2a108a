/*
 * Robolectric tests for the order-ahead menu screens. Each test prepares users and a pickup basket
 * for store 101 through OrderScreens, sometimes also signing in a new customer. It then builds a
 * dashboard, search or product list screen and waits on a condition over its views. The store
 * comes from the CheckoutService singleton, and disclaimers are applied to it before the screen is
 * built, so setup order matters. The helpers menuTab and addSubMenuPages build the signed-in
 * dashboard and gather the category page fragments from its nested fragment managers.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ProductListActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ProductSearchActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.SubMenuFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The menu tab of a signed-in customer's order lists the store's menu categories, and its search finds the store's products. */
public class MenuTest extends OrderScreenTest {
    @Test
    public void theMenuTabListsTheStoresCategories() throws Exception {
        DashboardActivity dashboard = menuTab("menu@example.com");

        // Only the presence of both category names is checked, not their order or which page shows
        // them.
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Pancakes") != null);
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Drinks") != null);
    }

    @Test
    public void theSearchButtonFindsTheStoresProductsAndOpensOne() throws Exception {
        DashboardActivity dashboard = menuTab("search@example.com");
        // the "All" page, the menu pager's first
        OrderScreens.until(() -> OrderScreens.findText(dashboard, dashboard.getString(R.string.menu_search)) != null);

        // The click is expected to start ProductSearchActivity, which next hands back for
        // inspection.
        dashboard.findViewById(R.id.searchButton).performClick();
        ProductSearchActivity search = OrderScreens.next(ProductSearchActivity.class);
        // the search bar's field is the second view of its first row (back, field, clear)
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) search.findViewById(R.id.searchView)).getChildAt(0)).getChildAt(0);
        EditText field = (EditText) bar.getChildAt(1);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // "zzz" matches no product, so the count of 1 is the header row alone.
        field.setText("zzz");
        // the list's first row is its header
        OrderScreens.until(() -> results.getAdapter().getItemCount() == 1);
        field.setText("juice");
        OrderScreens.until(() -> OrderScreens.findText(search, "Orange Juice") != null);
        // The count is the header plus one result, so "juice" matches exactly one product.
        assertEquals(2, results.getAdapter().getItemCount());

        // Tapping the result row opens the product screen, which is expected to show the same
        // product name.
        OrderScreens.clickRow(search, "Orange Juice");
        ProductActivity product = OrderScreens.next(ProductActivity.class);
        OrderScreens.until(() -> OrderScreens.findText(product, "Orange Juice") != null);
    }

    /** The search screen's options menu, opened with the menu key, holds the search action, which puts the cursor in the search field. */
    @Test
    public void theSearchScreensMenuKeyOffersTheSearchAction() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        // The store is read from the checkout service after the basket is started and passed
        // Parcels-wrapped under "store", so startPickupBasket must run first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)
                .putExtra("store", Parcels.wrap(CheckoutService.sharedInstance().getStore()));
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().get();
        // The menu key goes to the decor view so the activity builds its options menu; idle lets
        // queued work finish before the menu is read.
        search.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        OrderScreens.idle();
        Menu menu = shadowOf(search).getOptionsMenu();
        EditText field = (EditText) ((ViewGroup) ((ViewGroup) ((ViewGroup) search.findViewById(R.id.searchView)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        // Focus is cleared first, so a true hasFocus afterwards shows that the action itself moved
        // focus into the field.
        field.clearFocus();
        // performIdentifierAction returns true only when an item with that id is found and
        // handled.
        assertTrue(menu.performIdentifierAction(R.id.action_search, 0));
        assertTrue(field.hasFocus());
    }

    /** A category's product list ends with the store's disclaimers, each row showing its text. */
    @Test
    public void theProductListShowsTheStoresDisclaimers() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        // The disclaimer is applied to the store before the list activity is built, so the screen
        // finds it on creation; its text is what the test waits for.
        CheckoutService.sharedInstance().getStore().applyDisclaimers(Collections.singletonList(new Disclaimer(null, "Ask about allergens.", new HashMap<>(), "Allergens")));
        ProductCategory pancakes = null;
        // The loop keeps the last category named Pancakes; if none matches, pancakes stays null
        // and a wrapped null is passed.
        for (ProductCategory category : ProductMenuService.sharedInstance().productCategories(CheckoutService.sharedInstance().getStore())) {
            if (category.getName().equals("Pancakes")) {
                pancakes = category;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("productCategory", Parcels.wrap(pancakes));
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();

        OrderScreens.until(() -> OrderScreens.findText(list, "Ask about allergens.") != null);
    }

    /** Each category page of the menu tab shows the store's disclaimers once, below its grid, and no blank cells in the grid. */
    @Test
    public void theCategoryPagesShowTheDisclaimersOnceBelowTheirProducts() throws Exception {
        OrderScreens.configureUsers();
        // The same sign-in steps as menuTab are repeated here because the disclaimer must be
        // applied before the dashboard is built, and menuTab builds it before returning.
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "disclaimers@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("disclaimers@example.com", "secret-1");
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().getStore().applyDisclaimers(Collections.singletonList(new Disclaimer(null, "Ask about allergens.", new HashMap<>(), "Allergens")));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.menu_option);
        OrderScreens.until(() -> OrderScreens.findText(dashboard, "Ask about allergens.") != null);

        // Category pages can sit inside other fragments, so they are gathered from the whole
        // fragment tree.
        List<SubMenuFragment> pages = new ArrayList<>();
        addSubMenuPages(dashboard.getSupportFragmentManager(), pages);
        for (SubMenuFragment page : pages) {
            ProductCategory category = Parcels.unwrap(page.getArguments().getParcelable("productCategory"));
            // The grid's item count must equal the category's product count, so the grid holds no
            // extra blank cells.
            assertEquals(category.products.size(), ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            // One disclaimer was applied, so each page's disclaimer list must hold exactly one
            // row, not a repeat.
            assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.disclaimerRecycler)).getAdapter().getItemCount());
        }
        // Without this check the loop would pass vacuously if no category pages were found.
        assertTrue(pages.size() > 0);
    }

    /** The menu's category pages among these fragments and the fragments they hold. */
    private static void addSubMenuPages(FragmentManager fragments, List<SubMenuFragment> pages) {
        // Matching SubMenuFragments are added without searching their children. Other fragments
        // are searched recursively.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof SubMenuFragment) {
                pages.add((SubMenuFragment) fragment);
            } else if (fragment.isAdded()) {
                addSubMenuPages(fragment.getChildFragmentManager(), pages);
            }
        }
    }

    /** A signed-in customer with a pickup basket at Main Street, on the dashboard's menu tab. */
    private static DashboardActivity menuTab(String email) throws Exception {
        // The order is: configure users, create and authenticate the customer, start the basket,
        // then build the dashboard so it starts with that state.
        OrderScreens.configureUsers();
        OloUserService.createNewUser(new OloNewUser("Ann", "Lee", email, "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate(email, "secret-1");
        OrderScreens.startPickupBasket(101);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.menu_option);
        return dashboard;
    }
}
