/*
 * Shows the products of one ProductCategory in a two-column grid grouped by product group, with
 * store disclaimers and a collapsible trademark disclaimer list below. getInstance wraps the
 * category under the "productCategory" argument, and getProductCategory unwraps it. onViewCreated
 * calls setupViews, which sorts the current basket's store disclaimers, builds the grid adapter
 * and sets up the trademark section. The static addBasket either adds a product as a new basket
 * item or updates the basket product read from the transition bundle. It runs the CheckoutService
 * call through AsyncLoader behind a loading dialog and shares the static basketProduct cache with
 * every instance.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductDisclaimerAdapter;
import com.seltatix.apps.NomNomStock.databinding.FragmentSubMenuBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SubMenuFragment extends BaseDashboardFragment {
    public static final String SubMenuFragmentTag = "subMenuFragment";
    /**
     * Built in setupViews only when a category is present, so it stays null for a fragment without
     * arguments.
     */
    ProductListAdapter productListAdapter;
    /**
     * Created only when at least one trademark disclaimer exists.
     */
    ProductDisclaimerAdapter disclaimerAdapter;
    /**
     * This field is static, so every instance shares it. Once it holds a non-null value,
     * getBasketProduct returns it without reading the transition bundle again, until the update
     * of that item completes and clears it.
     */
    private static BasketProduct basketProduct=null;

    /**
     * Assigned in onCreateView. setupViews and the trademark click listener reach every view
     * through it, so they must run after onCreateView.
     */
    private FragmentSubMenuBinding binding;
    @Override
    public String getTitle() {
        return getString(R.string.subMenuTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= FragmentSubMenuBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen records the screen view again.
        Analytics.getInstance().trackScreen("sub_menu_screen");
    }

    public static SubMenuFragment getInstance(ProductCategory category) {
        SubMenuFragment fragment = new SubMenuFragment();

        Bundle bundle = new Bundle();
        // Parceler wraps the category so the fragment can be rebuilt from its arguments.
        // getProductCategory reads the same key.
        bundle.putParcelable("productCategory",Parcels.wrap(category));

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private ProductCategory getProductCategory() {
        Bundle arguments = getArguments();
        // Without arguments, null is passed to Parcels.unwrap instead of a value read from the
        // bundle.
        Parcelable wrappedCategory = arguments != null ? arguments.getParcelable("productCategory") : null;
        return Parcels.unwrap(wrappedCategory);
    }

    /**
     * Groups the category's products by group name in a LinkedHashMap in first-seen order, except
     * that the empty-name group is moved to the front. For example, products in groups A, "", A, B
     * give the keys "", A, B, with two products under A. It reads the category again and assumes
     * it is non-null, which setupViews checks before calling it.
     */
    private LinkedHashMap groupProductsByGroup() {
        ProductCategory category = getProductCategory();
        LinkedHashMap<String, List<Product>> hash = new LinkedHashMap<String, List<Product>>();

        for (Product product : category.products) {
            String productGroupName = product.getProductGroupName();

            // A product whose group is already present is appended to that group's list, so order
            // within a group follows the category's product order.
            if (hash.containsKey(productGroupName)) {
                List<Product> products = hash.get(productGroupName);
                products.add(product);
            } else {
                List<Product> products = new ArrayList<Product>();
                products.add(product);

                // A LinkedHashMap only appends new keys at the end. To put the empty group first,
                // the map is copied, cleared, given the empty key, and then refilled from the copy
                // in its old order. The shallow clone shares the same lists, so no products are
                // lost.
                if (productGroupName.isEmpty()) {
                    LinkedHashMap<String, List<Product>> existingHash = (LinkedHashMap<String, List<Product>>) hash.clone();
                    hash.clear();

                    hash.put(productGroupName, products);
                    hash.putAll(existingHash);
                } else
                    hash.put(productGroupName, products);
            }
        }

        return hash;
    }

    /**
     * With no basket, both disclaimer lists stay empty. With no category, neither the grid nor the
     * trademark section is built.
     */
    private void setupViews() {
        ProductCategory category = getProductCategory();

        List<Disclaimer> trademarkDisclaimers = new ArrayList<>();
        List<Disclaimer> disclaimers = new ArrayList();
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            List<Disclaimer> allDisclaimers = basket.store.getDisclaimers();

            // Each name is matched by substring against string resources in this order. Trademark
            // names go to the trademark list. The three named warnings and any unmatched name go
            // to the ordinary list. Names that match the disclaimer_pp or disclaimer_MC resources
            // are dropped.
            for (int i = 0; i < allDisclaimers.size(); ++i) {

                if(allDisclaimers.get(i).name.contains(getString(R.string.disclaimer_SC_Trademark))){
                    trademarkDisclaimers.add(allDisclaimers.get(i));
                }else  if (allDisclaimers.get(i).name.contains(getString(R.string.disclaimer_sc)) || allDisclaimers.get(i).name.contains(getString(R.string.nyc_warning_name)) || allDisclaimers.get(i).name.contains(getString(R.string.phl_warning_name))) {
                    disclaimers.add(allDisclaimers.get(i));
                } else if (allDisclaimers.get(i).name.contains(getString(R.string.disclaimer_pp)) || allDisclaimers.get(i).name.contains(getString(R.string.disclaimer_MC))) {
                    // left out of the list
                }else {
                    disclaimers.add(allDisclaimers.get(i));
                }
            }
        }
        if (category != null) {
            // The ordinary disclaimers and the separate disclaimerRecycler are passed to
            // ProductListAdapter together with the grouped products, so that adapter decides how
            // the disclaimers are shown.
            productListAdapter = new ProductListAdapter(getActivity(), groupProductsByGroup(),disclaimers,binding.disclaimerRecycler);

            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


            binding.recyclerView.setAdapter(productListAdapter);

            Analytics.getInstance().trackCategoryScreens(category.getName());
            // Runs after the grid is set up and only in the non-null category branch.
            setupTrademarkDisclaimers(trademarkDisclaimers);
        }
    }

    /**
     * With an empty list, the title is hidden and no adapter is attached. With entries, the
     * recycler gets an adapter here, but its visibility is changed only by the title's click
     * listener.
     */
    private void setupTrademarkDisclaimers(List<Disclaimer>  trademarkDisclaimers){

        if(!trademarkDisclaimers.isEmpty()){
            binding.tramarkTitle.setVisibility(View.VISIBLE);
            disclaimerAdapter = new ProductDisclaimerAdapter(getActivity(),trademarkDisclaimers);
            binding.tradmarkDisclaimerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.tradmarkDisclaimerRecycler.setAdapter(disclaimerAdapter);
            // Nested scrolling is turned off so the list scrolls as part of the outer
            // nestedScrollView. Making it non-focusable stops it from taking focus.
            binding.tradmarkDisclaimerRecycler.setNestedScrollingEnabled(false);
            binding.tradmarkDisclaimerRecycler.setFocusable(false);

        }else {
            binding.tramarkTitle.setVisibility(View.GONE);
        }

        // The title always starts with the collapsed text and the down arrow, even when it is
        // hidden.
        binding.tramarkTitle.setText(R.string.Trademarks_title);
        binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);

        binding.tramarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state is read from the title text itself. Text equal to
                // "Trademarks", ignoring case, counts as collapsed, so the toggle depends on the
                // Trademarks_title resource having that text.
                if (binding.tramarkTitle.getText().toString().equalsIgnoreCase("Trademarks")){
                    binding.tradmarkDisclaimerRecycler.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the newly visible list is laid out,
                    // which lets fullScroll reach the new bottom.
                    binding.nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    binding.tramarkTitle.setText(R.string.closeTest);
                    binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_primary, 0);

                }else {
                    binding.tradmarkDisclaimerRecycler.setVisibility(View.GONE);
                    binding.tramarkTitle.setText(R.string.Trademarks_title);
                    binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);
                }
            }
        });
    }

    /**
     * Adds one unit of the product with no modifiers and empty instructions, then records
     * analytics only if a basket exists afterwards. The second callback dismisses the dialog in
     * every outcome and shows an error alert only when it receives a throwable.
     */
    private static void addBasketItemAsync(Activity activity, Product product) {
        LoadingDialog.show(activity, "Please wait…");

        AsyncLoader.load(() -> {
            int quantity = 1;
            List productModifierOptions = new ArrayList<>();
            String instructions = ""; //special instruction of adding product to the basket.
            CheckoutService.sharedInstance().addBasketItem(product, quantity, productModifierOptions, instructions);

            Basket basket = CheckoutService.sharedInstance().getBasket();

            // The store id and name come from the basket as it is after the add.
            if (basket != null)
                Analytics.getInstance().trackAddToBasket(quantity, product.getProductGroupName(), product.getProductName(), product.productId, basket.store.getStoreId(),
                        basket.store.getName(), product.cost);
        }, throwable -> {
            LoadingDialog.dismiss();

            if (throwable != null)
                NomNomUtils.showErrorAlert(activity, throwable);
        });
    }

    /**
     * Sends the cached basketProduct with quantity 1, no modifiers and empty instructions, and
     * clears the cache once the call completes, whether or not it failed.
     */
    private static void updateBasketItemAsync(Activity activity) {
        LoadingDialog.show(activity, "Please wait…");

        AsyncLoader.load(() -> {
            int quantity = 1;
            List productModifierOptions = new ArrayList<>();
            String instructions = ""; //special instruction of adding product to the basket.
            CheckoutService.sharedInstance().updateBasketItem(basketProduct, quantity, productModifierOptions, instructions);
        }, throwable -> {
            basketProduct = null;
            LoadingDialog.dismiss();

            if (throwable != null)
                NomNomUtils.showErrorAlert(activity, throwable);
        });
    }
    /***
     *
     * @param activity   This is used to pass the context to the update the basket.
     * @param focussedView This view gets the focus and announces the addition.
     */
    public static void addBasket(Product product, Activity activity, View focussedView) {

        // A basket product found in the transition bundle means an existing item is being edited,
        // so it is updated rather than added again. Both calls return before the network work
        // finishes.
        if (getBasketProduct(activity) == null) {
            addBasketItemAsync(activity, product);
        } else {
            updateBasketItemAsync(activity);
        }
        // Focus moves and the "added" announcement plays immediately, before the async call
        // completes and even if it later fails.
        focussedView.requestFocus();
        focussedView.announceForAccessibility(activity.getString(R.string.Added));
    }

    /**
     * Reads "basketProduct" from the transition bundle lazily. A non-null result stays cached in
     * the static field until its update completes, while a null result is looked up again on the
     * next call.
     */
    public static BasketProduct getBasketProduct(Activity activity) {
        if (basketProduct == null) {

            Parcelable cachedBasketProduct = TransitionManager.getBundle(activity).getParcelable("basketProduct");
            basketProduct = Parcels.unwrap(cachedBasketProduct);
        }
        return basketProduct;

    }

}
