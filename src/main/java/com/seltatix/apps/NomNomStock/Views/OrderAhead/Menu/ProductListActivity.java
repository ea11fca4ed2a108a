/*
 * Opens one product category as its own screen and lists its products grouped by group name. show
 * wraps the category with Parceler under the key "productCategory", and getProductCategory unwraps
 * it from the bundle that TransitionManager hands back. onCreate inflates the layout and calls
 * setupContent, which groups the products and gives them, with the basket store's disclaimers, to
 * ProductListAdapter.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityProductCategoryBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductListActivity extends BaseActivity {

    private ActivityProductCategoryBinding binding;
    ProductListAdapter adapter;

    /**
     * Groups the category's products by group name; products without a group come first.
     */
    private LinkedHashMap groupProductsByGroup() {
        ProductCategory productCategory = getProductCategory();
        LinkedHashMap groupDataMapRef = new LinkedHashMap();
        for (Product product : productCategory.products) {
            String productGroupName = product.getProductGroupName();
            if (groupDataMapRef.containsKey(productGroupName)) {
                ((List) groupDataMapRef.get(productGroupName)).add(product);
            } else {
                List productList = new ArrayList();
                productList.add(product);
                // The empty group name is moved to the front by copying the map, clearing it,
                // putting the empty group in, then putting the copy back. For example, groups met
                // in the order "A", "", "B" end up keyed "", "A", "B"; other groups keep their
                // first-seen order.
                if (productGroupName.isEmpty()) {
                    LinkedHashMap remainderLinkMapRef = (LinkedHashMap) groupDataMapRef.clone();
                    groupDataMapRef.clear();
                    groupDataMapRef.put(productGroupName, productList);
                    groupDataMapRef.putAll(remainderLinkMapRef);
                } else {
                    groupDataMapRef.put(productGroupName, productList);
                }
            }
        }
        return groupDataMapRef;
    }

    /**
     * Unwraps the bundle on every call, so groupProductsByGroup and setupContent each get their
     * own unwrapped object.
     */
    private ProductCategory getProductCategory() {
        Bundle args = TransitionManager.getBundle(this);
        return Parcels.unwrap(args.getParcelable("productCategory"));
    }

    private void setupContent() {
        ProductCategory productCategory = getProductCategory();
        Basket basket = CheckoutService.sharedInstance().getBasket();
        List disclaimers = null;
        if (basket != null) {
            disclaimers = basket.store.getDisclaimers();
        }
        // Without a category the title, list and analytics are left unset.
        if (productCategory != null) {
            setTitle(productCategory.getName());
            adapter = new ProductListAdapter(this, groupProductsByGroup(), disclaimers);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
            // Adds 10dp spacing, passed as both arguments, to the list items.
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(10)));
            Analytics.getInstance().trackCategoryScreens(productCategory.getName());
        }
    }

    /**
     * The key here must match the one getProductCategory reads.
     */
    public static void show(Activity activity, ProductCategory productCategory) {
        Bundle args = new Bundle();
        args.putParcelable("productCategory", Parcels.wrap(productCategory));
        TransitionManager.startActivity(activity, ProductListActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("product_list_screen");
    }
}
