/*
 * Shows the store's menu as a swipeable pager of product categories with a matching tab strip,
 * where page 0 is an "All" page whose tab is hidden and replaced by a separate text view. On
 * creation it registers for broadcasts, hands itself to the menu fragment as callback context,
 * reads the basket's store and loads categories on a background thread behind a loading dialog.
 * Loaded categories are filtered, with cross-sell and "Togo" categories stored or turned into
 * flags and then dropped; beverages are saved aside and the pager is rebuilt. Store-change and
 * switch-to-menu broadcasts repeat the load.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.ViewPagerAdapter;
import com.seltatix.apps.NomNomStock.databinding.FragmentMenuCategoryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import androidx.core.content.res.ResourcesCompat;

public class MenuCategoryFragment extends BaseDashboardFragment implements View.OnClickListener,
        MenuFavoriteAdapter.FavoriteOrderListener, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private FragmentMenuCategoryBinding binding;
    private Store store;
    public static final String MenuCategoryFragmentTag = "menuCategoryFragment";
    ViewPagerAdapter viewPagerAdapter;
    /**
     * After a load this holds the "All" placeholder at index 0 followed by the filtered
     * categories, so an index here is also a tab and page index.
     */
    List<ProductCategory> categories = new ArrayList<>();
    List<ProductCategory> pendingCategories = new ArrayList<>();
    DataOrigin dataOrigin = DataOrigin.CachedData;

    @Override
    protected int getToolbarVisibility() {
        return View.GONE;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMenuCategoryBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Receivers are registered here and removed in onDestroy, both against the application
        // context.
        registerReceivers();
        MenuFragment.getInstance().setMenuAdapterCallbackContext(this);
        this.store = CheckoutService.sharedInstance().getStore();
        loadCategories(store);
        setupClickListeners();
        Analytics.getInstance().trackMenuView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    /**
     * Both stored lists are deleted first, so a menu without cross-sell categories leaves no stale
     * list behind; a key is written again only when its list is non-empty. A category matches when
     * its description contains the resource string, so one category can land in both lists. Lists
     * are stored as Gson JSON.
     */
    private static void saveCrossSellLists(List resultCategories, Activity activity){
        List<ProductCategory> checkout = new ArrayList<>();
        List<ProductCategory> bag = new ArrayList<>();
        String checkoutKey = activity.getString(R.string.CheckoutCrossSellList);
        NomNomSharedPreferenceHandler.delete(checkoutKey);
        String bagKey = activity.getString(R.string.BagCrossSellList);
        NomNomSharedPreferenceHandler.delete(bagKey);
        for (int i = 0; i < resultCategories.size(); i++) {
            if (((ProductCategory) resultCategories.get(i)).description.contains(activity.getString(R.string.cross_sell))) {
                checkout.add((ProductCategory) resultCategories.get(i));
            }
            if (((ProductCategory) resultCategories.get(i)).description.contains(activity.getString(R.string.bag_cross_sell))) {
                bag.add((ProductCategory) resultCategories.get(i));
            }
        }
        if (bag.size() > 0) {
            Gson gson = new Gson();
            String listString = gson.toJson(bag);
            NomNomSharedPreferenceHandler.put(activity.getString(R.string.BagCrossSellList), listString);
        }
        if (checkout.size() > 0) {
            Gson gson = new Gson();
            String listString = gson.toJson(checkout);
            NomNomSharedPreferenceHandler.put(activity.getString(R.string.CheckoutCrossSellList), listString);
        }
    }

    /**
     * Mutates and returns the same list. Categories whose description marks them as bag or
     * checkout cross-sell are dropped, as is any category named "Togo" in any case. Inside "Togo",
     * each option pair switches on a global flag when both products exist: "Silverware" with "No
     * Silverware", "Condiments" with "No Condiments", and "Bag Fee" with "No Bag Fee", which also
     * records the Bag Fee product's cost. Flags are only set true here. Example: [Burgers, Togo, a
     * Checkout Cross-sell category] returns [Burgers].
     */
    public static List<ProductCategory> removeCategory(List<ProductCategory> resultCategories, Activity activity) {
        // Runs before removal so the stored lists still see the cross-sell categories.
        saveCrossSellLists(resultCategories, activity);
        List<ProductCategory> crossSellCategories = new ArrayList<>();
        for (ProductCategory category :
                resultCategories) {
            if(category.description.equalsIgnoreCase("Bag Cross-sell")||category.description.contains(activity.getString(R.string.bag_cross_sell))||category.description.contains("Checkout Cross-sell")){
                crossSellCategories.add(category);
            }
            if (category.getName().equalsIgnoreCase("Togo")) {
                for (Product product :
                        category.products) {
                    if ("Silverware".equalsIgnoreCase(product.name)) {
                        for (Product product2 :
                                category.products) {
                            if ("No Silverware".equalsIgnoreCase(product2.name)) {
                                NomNomUtils.setUtensilCategory(true);
                                break;
                            }
                        }
                    }
                }
                for (Product product :
                        category.products) {
                    if ("Condiments".equalsIgnoreCase(product.name)) {
                        for (Product product2 :
                                category.products) {
                            if ("No Condiments".equalsIgnoreCase(product2.name)) {
                                NomNomUtils.setCondimentsOptionAvailable(true);
                                break;
                            }
                        }
                    }
                }
                for (Product product :
                        category.products) {
                    if ("Bag Fee".equalsIgnoreCase(product.name)) {
                        for (Product product2 :
                                category.products) {
                            if ("No Bag Fee".equalsIgnoreCase(product2.name)) {
                                NomNomUtils.setBagFeeOptionAvailable(true);
                                NomNomUtils.setBagFee(product.cost);
                            }
                        }
                    }
                }
                crossSellCategories.add(category);
            }
        }
        // Removal waits until after the loop, since removing inside the for-each would throw
        // ConcurrentModificationException.
        resultCategories.removeAll(crossSellCategories);
        return resultCategories;
    }
    private ProductCategory createCategory(String title) {
        ProductCategory activeVal = new ProductCategory();
        activeVal.setName(title);
        return activeVal;
    }

    /**
     * Gathers products of categories named "Beverages" or "Milkshakes", in any case, into one list
     * for the checkout service; a null input leaves the stored list untouched.
     */
    private void saveBeverageProducts(List resultCategories) {
        if(resultCategories!=null){
            List<Product> product = new ArrayList<>();
            for (ProductCategory category:
                    (List<ProductCategory>)resultCategories) {
                if(category.getName().equalsIgnoreCase("Beverages")){
                    product.addAll(category.products);
                }
                if(category.getName().equalsIgnoreCase("Milkshakes")){
                    product.addAll(category.products);
                }
            }
            CheckoutService.sharedInstance().setAllBeverageProducts(product);
        }
    }

    /**
     * With no store the list is only cleared and the pager is left as it was. Otherwise the fetch
     * and filtering run off the UI thread, and the list swap plus pager rebuild are posted back to
     * the UI thread.
     */
    private void loadCategories(Store store) {
        if (store == null) {
            categories.clear();
        } else {
            LoadingDialog.show(getActivity(), getString(R.string.menuStatus));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                // Background result; it shadows the fragment's field, which is why the UI block
                // writes through MenuCategoryFragment.this.
                List<ProductCategory> categories;
                @Override
                public void run() throws Exception {
                    List<ProductCategory> resultCategories = ProductMenuService.sharedInstance().productCategories(store);
                    categories = removeCategory(resultCategories,getActivity());
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            pendingCategories.clear();
                            MenuCategoryFragment.this.categories.clear();
                            MenuCategoryFragment.this.categories.addAll(categories);
                            // Runs before setupViewPager inserts the "All" placeholder, so the
                            // scan only sees real categories.
                            saveBeverageProducts(MenuCategoryFragment.this.categories);
                            setupViewPager(MenuCategoryFragment.this.categories);
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    // The dialog closes on success and failure alike; a failed fetch is then shown
                    // as an alert.
                    LoadingDialog.dismiss();
                    if (exception != null) {
                        NomNomUtils.showErrorAlert(MenuCategoryFragment.this.getActivity(), exception);
                    }
                }
            });
        }
    }

    void selectTab(int selectIndex) {
        // Moves the tab strip and the pager together so both show the same index.
        binding.menuTabLayout.setScrollPosition(selectIndex, 0, true);
        binding.viewPagerMenu.setCurrentItem(selectIndex, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_all stands in for the hidden first tab.
        if (id == R.id.tv_all) {
            selectTab(0);
        }
    }

    final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // BasketUpdated is received but ignored. A switch-to-menu notice reloads for the
            // current store, while a store change first rereads the store. The "favorites" and
            // "recent" actions match no branch and do nothing here.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val)) {
                // basket updates do not reload the menu
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToMenuCategory.val)) {
                loadCategories(store);
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                store = CheckoutService.sharedInstance().getStore();
                loadCategories(store);
            }
        }
    };

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToMenuCategory);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "favorites");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "recent");
    }

    @Override
    public boolean onBackPressed() {
        // When the parent does not consume back, the press is still reported as consumed after
        // offering to delete the basket; with no basket no alert shows, yet back is still
        // swallowed.
        var flag = super.onBackPressed();
        if (!flag) {
            showDeleteBasketAlert();
            flag = true;
        }
        return flag;
    }

    @Override
    public void updateFragmentView() {

    }
    private void showDeleteBasketAlert() {
        if (CheckoutService.sharedInstance().getBasket() !=
                null) {
            NomNomAlertViewUtils
                    .showAlert(getActivity(), getString(R.string.basketDeletePrompt), getString(R.string.basketDeleteOrderText),
                            getString(R.string.basketDeleteText), (dialog, which) -> {
                                // Confirming deletes the basket and then broadcasts BasketDeleted
                                // so listeners can react; cancelling does nothing.
                                CheckoutService.sharedInstance().deleteBasket();
                                NomNomNotificationManager.
                                        sendBroadcast(NomNomApplication.getAppContext(),
                                                NomNomNotificationTypes.BasketDeleted);
                            },
                            getString(R.string.confirmationCancel), null, true);
        }
    }
    private void setupClickListeners() {
        binding.tvAll.setOnClickListener(this);
    }

    private void setupViewPager(List items) {
        this.binding.tvAll.setText(getResources().getString(R.string.title_for_all_menu_tab));
        // Inserts the "All" placeholder at index 0 of the passed list, which is the fragment's own
        // categories list, so category indexes and tab indexes match.
        items.add(0, createCategory(getString(R.string.title_for_all_menu_tab)));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), items);
        binding.viewPagerMenu.setAdapter(viewPagerAdapter);
        // The limit equals the page count, so every page stays alive once created.
        binding.viewPagerMenu.setOffscreenPageLimit(items.size());
        // autoRefresh is false, so tabs are built once here and not rebuilt on adapter data
        // changes.
        binding.menuTabLayout.setupWithViewPager(binding.viewPagerMenu, false);
        binding.menuTabLayout.setSelectedTabIndicatorHeight(0);

        binding.menuTabLayout.addOnTabSelectedListener(this);
        // The first tab is hidden; tvAll plays its part and the custom underline view marks it as
        // selected.
        binding.menuTabLayout.getTabAt(0).view.setVisibility(View.GONE);
        binding.viewPagerMenu.addOnPageChangeListener(this);
        selectTab(0);
        binding.menuTabLayout.getTabAt(0).select();
        binding.vieUnderLine.setVisibility(View.VISIBLE);
        DashboardActivity.setDeliveryFeeNote(getContext(), binding.deliverFeeNote);

    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        binding.viewPagerMenu.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Typeface font = ResourcesCompat.getFont(NomNomCore.context, R.font.montserrat_regular);
        updateTabStyle(binding.menuTabLayout, tab, font, Typeface.BOLD, true);
    }

    /**
     * Tab 0 is styled through tvAll and the custom underline, with the tab indicator hidden; other
     * tabs get their title restyled and a 4 px indicator while the underline hides. For tab 0 the
     * underline only ever turns visible here. Example: moving from "All" to tab 3 first unselects
     * tab 0 (tvAll normal), then selects tab 3 (title bold, indicator 4, underline hidden).
     */
    private void updateTabStyle(TabLayout layout, TabLayout.Tab tab, Typeface font, int style, boolean underlineVisibility) {
        if (tab.getPosition() == 0) {
            binding.tvAll.setTypeface(font, style);
            if (underlineVisibility == true) {
                binding.vieUnderLine.setVisibility(View.VISIBLE);
            }

            layout.setSelectedTabIndicatorHeight(0);
        } else {
            // Relies on TabLayout's own view tree: its first child is the tab strip, whose
            // children are the tab views in position order.
            ViewGroup vg = (ViewGroup) layout.getChildAt(0);

            // the tab title is the second child of the tab view
            LinearLayout vgTab = (LinearLayout) vg.getChildAt(tab.getPosition());
            ((TextView) vgTab.getChildAt(1)).setTypeface(font, style);
            layout.setSelectedTabIndicatorHeight(4);
            binding.vieUnderLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Typeface font = ResourcesCompat.getFont(NomNomCore.context, R.font.montserrat_regular);
        updateTabStyle(binding.menuTabLayout, tab, font, Typeface.NORMAL, true);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public void openFavoriteOrderDetails(FavoriteOrder favoriteOrder) {
        // Returns to the "All" page.
        binding.menuTabLayout.getTabAt(0).select();
    }

    public void setViewPagerAToFirstPage() {
        binding.viewPagerMenu.setCurrentItem(0);
    }

    /**
     * Returns a new fragment on each call, not a shared instance.
     */
    public static MenuCategoryFragment getInstance() {
        return new MenuCategoryFragment();
    }

    private boolean isSameCategory(ProductCategory productCategory, int index) {
        return this.categories.get(index).getName().equalsIgnoreCase(productCategory.getName());
    }

    /**
     * Finds the first tab whose category name matches, ignoring case, and jumps to it; index 0 is
     * the "All" placeholder, so a real category at list index 2 opens tab 2. With no match the
     * index is -1.
     */
    public void openCategory(ProductCategory productCategory) {
        int selectIndex = IntStream.range(0, this.categories.size())
                .filter(index -> isSameCategory(productCategory, index)).findFirst().orElse(-1);

        selectTab(selectIndex);
    }
}
