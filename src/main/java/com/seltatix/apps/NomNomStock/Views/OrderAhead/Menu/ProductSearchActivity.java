/*
 * Runs a product search for one store, with the store handed in through the launch extras by show.
 * Typing or submitting in the search view calls search, which passes the query and store to
 * ProductMenuService through AsyncLoader. The match count is reported to analytics, and the
 * matches go to AsyncLoader.loadOnUIThread, where they replace the contents of the list the
 * adapter displays. A broadcast receiver, registered in onCreate and removed in onDestroy,
 * dismisses the search box when the back-button notification arrives.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.ui.base.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the menu products of a store and shows the matching products in a list.
 */

public class ProductSearchActivity extends BaseActivity {

    @BindView(R.id.searchView)
     CustomMaterialSearch searchView;

    ProductSearchAdapter adapter;
    /**
     * Created in the constructor and shared by reference with the adapter, so results are shown by
     * refilling this list in place, never by replacing it.
     */
    List<Product> products;

    public ProductSearchActivity() {
        products = new ArrayList<>();
    }

    BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissSearch();
        }
    };

    /**
     * Get extra bundle details.
     *
     * @return the store
     */
    private Store getStore() {
        // Unwraps the store that show placed under the "store" key with Parceler, so both methods
        // must keep that key in step.
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("store"));
    }

    /**
     * Search products and show the results.
     *
     * @param text  search string to be search
     * @param store search store
     * @throws Exception if the search fails
     */
    private void searchProducts(String text, Store store) throws Exception {
        List<Product> newResults = ProductMenuService.sharedInstance().productsMatching(text, store);
        showResults(newResults);

        // The store name is read from the launch extras again, and the count reported is the
        // number of matches for this exact query text, including the empty initial query.
        Analytics.getInstance().trackMenuSearch(getStore().getName(),
                text,
                newResults.size());
    }

    /**
     * Only the product list is used here: the field is cleared, refilled from the raw List, and
     * the adapter is told its whole data set changed.
     */
    private void onSearchResults(List products, Exception error) {
        this.products.clear();
        this.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    private void loadProductsAsync(String text, Store store) {


        // searchProducts may throw a checked exception; the lambda hands that failure to
        // AsyncLoader rather than to the caller of this method.
        AsyncLoader.load(() -> searchProducts(text, store));
    }

    private void search(String text) {
        loadProductsAsync(text, getStore());
    }

    private void setupSearchView() {

        searchView.setHint(getString(R.string.productSearchMenu));
        searchView.setQuery("", false);
        searchView.setEllipsize(true);
        searchView.showSearch(false);
        searchView.setActivity(this);

        searchView.setSubmitOnClick(true);
        // An empty query is searched as soon as the view is set up, so the list is filled before
        // the user types; this needs setupRecyclerView to have created the adapter first.
        search("");

        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit both searches and dismisses focus and suggestions, while a text change
                // only searches, so results refresh on each keystroke.
                search(query);
                dismissSearch();
                return false;
            }
        });
    }

    private void registerCloseReceiver() {
        // Registered on the application context, so onDestroy must unregister with that same
        // context; the action name is the BackButtonPressed string resource.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), closeReceiver, getString(R.string.BackButtonPressed));
    }

    // setup recyclerView using ProductSearchAdapter.
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // adapter
        adapter = new ProductSearchAdapter(this, products);

        // using layoutManger setup recyclerView with vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // setup divider
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider), true));
    }


    private void showResults(List<Product> newResults) {


        // The error passed in by loadOnUIThread is forwarded together with the results to
        // onSearchResults.
        AsyncLoader.loadOnUIThread((Exception error) ->
                onSearchResults(newResults, error));
    }

    public static void show(Activity act, Store store) {
        // Does nothing when the caller is missing or finishing or no store is given, so the search
        // screen never opens without a store to read back.
        if (act != null && !act.isFinishing() && store != null) {
            Bundle extras = new Bundle();
            extras.putParcelable("store", Parcels.wrap(store));
            TransitionManager.startActivity(act, ProductSearchActivity.class, extras);
        }
    }

    private void dismissSearch() {
        searchView.clearFocus();
        searchView.dismissSuggestions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        // Binding must come before setup because setupSearchView uses searchView, and
        // setupRecyclerView must come before setupSearchView because its initial search reaches
        // the adapter.
        ButterKnife.bind(this);
        setupRecyclerView();
        setupSearchView();
        registerCloseReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_search, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar's search action to the bound search view.
        searchView.setMenuItem(item);
        NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerCloseReceiver, so the receiver, which references this activity, does
        // not stay registered after destruction.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), closeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("product_search_screen");
    }

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }


}
