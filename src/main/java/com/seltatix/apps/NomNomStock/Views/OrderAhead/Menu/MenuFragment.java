/*
 * Shows the order-ahead menu for the store of the current basket and keeps it in step with basket
 * broadcasts. onCreateView registers the basket receiver and, when a store exists, builds the menu
 * list and calls loadData. loadData fetches categories off the UI thread, filters them, then swaps
 * the results into the fragment's shared collections on the UI thread. The basket receiver
 * refreshes the basket button when the basket changes and reloads the menu when the basket's store
 * changes. Going back offers to delete the basket, and getInstance hands out one cached fragment
 * until it pauses or is destroyed.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductDisclaimerAdapter;
import com.seltatix.apps.NomNomStock.databinding.FragmentMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuFragment extends BaseDashboardFragment {

    /**
     * Shared by getInstance; onPause and onDestroy set it to null, so the next getInstance call
     * after either builds a new fragment.
     */
    private static MenuFragment cachedInstance;

    private FragmentMenuBinding binding;
    MenuAdapter menuAdapter;
    ProductDisclaimerAdapter disclaimerAdapter;

    /**
     * These collections are cleared and refilled in place by loadData rather than reassigned, so
     * they stay the same objects that setupMenuRecycler handed to MenuAdapter.
     */
    LinkedHashMap categoryMap = new LinkedHashMap();
    List sectionList = new ArrayList();
    List pendingList = new ArrayList();
    private final Map productImageMap = new HashMap();

    public static final String MenuFragmentTag = "menuFragment";

    /**
     * Lazily creates the shared fragment; this is not synchronized, so it relies on being called
     * from one thread.
     */
    public static MenuFragment getInstance() {
        if (cachedInstance == null) {
            cachedInstance = new MenuFragment();
        }
        return cachedInstance;
    }

    @Override
    public String getTitle() {
        return getString(R.string.menuTitle);
    }

    @Override
    public boolean onBackPressed() {
        // When the base class does not consume the back press, the basket-delete prompt is shown
        // instead and the press is reported as handled, so this method always returns true.
        boolean leaving = super.onBackPressed();
        if (!leaving) {
            confirmBasketDelete();
            leaving = true;
        }
        return leaving;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // The receiver is registered before the store check, so it is in place on both paths;
        // onDestroy unregisters it.
        registerBasketReceivers();
        // With no basket there is no store, so the view asks to return to the dashboard and skips
        // the menu, disclaimers and analytics setup.
        if (getStore() == null) {
            NomNomNotificationManager.sendBroadcast(this.getContext(), NomNomNotificationTypes.SwitchToDashBoardFromSuccessActivity);
        } else {
            setupMenuRecycler();
            loadData();
            Analytics.getInstance().trackMenuView();
            Analytics.getInstance().trackScreen("menu_screen");
            binding.tramarkTitle.setText(R.string.Trademarks_title);
            binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);
            // The open or closed state is read back from the title's current text: only while it
            // reads "Trademarks", ignoring case, does a tap expand the list and switch the title
            // to the close text and up arrow.
            binding.tramarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the trademark disclaimers open and closed
                    if (binding.tramarkTitle.getText().toString().equalsIgnoreCase("Trademarks")) {
                        binding.tradmarkDisclaimerRecycler.setVisibility(View.VISIBLE);
                        // Posting the scroll lets it run after the newly visible trademark list
                        // has been laid out, so the scroll reaches its bottom.
                        binding.nestedScrollView.post(new Runnable() {
                            public void run() {
                                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                        binding.tramarkTitle.setText(R.string.closeTest);
                        binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_primary, 0);
                    } else {
                        binding.tradmarkDisclaimerRecycler.setVisibility(View.GONE);
                        binding.tramarkTitle.setText(R.string.Trademarks_title);
                        binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);
                    }
                }
            });
        }
        // Both buttons get listeners even when no store was found.
        binding.basketFAB.setOnClickListener(view -> onBasketFabClick(view));
        binding.searchButton.setOnClickListener(view -> openSearchActivity());
        return rootView;
    }

    /** Opens product search for the menu's store. */
    public void openSearchActivity() {
        ProductSearchActivity.show(getActivity(), getStore());
    }

    /**
     * Splits the store's disclaimers in one pass: a name containing the trademark text goes to the
     * trademark list, otherwise a name containing the other text goes to the main list, and any
     * other name is shown in neither. A name matching both goes only to the trademark list, since
     * that test runs first.
     */
    private void setupDisclaimers(List disclaimerList) {
        List trademarks = new ArrayList();
        List mcdList = new ArrayList();
        for (int i = 0; i < disclaimerList.size(); i++) {
            if (((Disclaimer) disclaimerList.get(i)).name.contains(getString(R.string.disclaimer_MC_Trademark))) {
                trademarks.add(disclaimerList.get(i));
            } else if (((Disclaimer) disclaimerList.get(i)).name.contains(getString(R.string.disclaimer_MC))) {
                mcdList.add(disclaimerList.get(i));
            }
        }
        disclaimerAdapter = new ProductDisclaimerAdapter(getActivity(), mcdList);
        binding.disclaimerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.disclaimerRecycler.setAdapter(disclaimerAdapter);
        binding.disclaimerRecycler.setNestedScrollingEnabled(false);
        binding.disclaimerRecycler.setFocusable(false);

        // When trademarks exist, the disclaimerAdapter field is overwritten with the trademark
        // adapter, so afterwards it refers to that one rather than the main list's adapter.
        if (!trademarks.isEmpty()) {
            binding.tramarkTitle.setVisibility(View.VISIBLE);
            disclaimerAdapter = new ProductDisclaimerAdapter(getActivity(), trademarks);
            binding.tradmarkDisclaimerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.tradmarkDisclaimerRecycler.setAdapter(disclaimerAdapter);
            binding.tradmarkDisclaimerRecycler.setNestedScrollingEnabled(false);
            binding.tradmarkDisclaimerRecycler.setFocusable(false);
        } else {
            binding.tramarkTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Prompts only when a basket exists; confirming deletes it and broadcasts BasketDeleted on the
     * application context, and cancel does nothing.
     */
    private void confirmBasketDelete() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    CheckoutService.sharedInstance().deleteBasket();
                    NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                }
            };

            String text = getString(R.string.basketDeletePrompt);
            String title = getString(R.string.basketDeleteOrderText);
            String okText = getString(R.string.basketDeleteText);

            NomNomAlertViewUtils.showAlert(getActivity(), text, title, okText, okListener, getString(R.string.confirmationCancel), null, true);
        }
    }

    /**
     * True only while a host activity is attached and not finishing; showBasket uses it before
     * starting BasketActivity.
     */
    private boolean isHostActivityActive() {
        Activity activity = getActivity();
        return (activity != null && !activity.isFinishing());
    }

    private void onBasketFabClick(View view) {
        showBasket();
    }

    private void updateBasketFab() {
        if (isActivityAvailable()) {
            if (binding != null && binding.basketFAB != null) {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                // A basket with, say, 3 products gets the full icon, the text "3" and an
                // accessibility label formatted with 3; an empty basket gets the empty icon, blank
                // text and a label with 0.
                if (basket != null && basket.getTotalProductsCount() > 0) {
                    binding.basketFAB.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.navbar_icon_basketfull));
                    binding.basketFABText.setText(Integer.toString(basket.getTotalProductsCount()));
                    binding.basketFAB.setContentDescription(String.format(getString(R.string.adaBasketFAB), basket.getTotalProductsCount()));
                } else {
                    binding.basketFAB.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.navbar_icon_basketempty));
                    binding.basketFABText.setText("");
                    binding.basketFAB.setContentDescription(String.format(getString(R.string.adaBasketFAB), 0));
                }
                // The container is hidden only when there is no basket at all, so an empty basket
                // still shows the button.
                binding.basketFABContainer.setVisibility((basket == null) ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * BasketUpdated only refreshes the button, while BasketStoreChanged reloads the whole menu for
     * the basket's new store.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val)) {
                updateBasketFab();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                loadData();
            }
        }
    };

    /**
     * Registered on the application context, not the activity, so the receiver does not depend on
     * the host activity's lifetime.
     */
    private void registerBasketReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    /**
     * Removes cross-sell and "Togo" categories from the menu. The "Togo" category
     * also switches on the silverware, condiments and bag fee options it offers.
     */
    private List filterCrossSellCategories(List sections) {
        // Changes the passed list in place and returns that same list. A section is dropped when
        // its description equals "Bag Cross-sell" ignoring case or contains the bag cross-sell
        // string or "Checkout Cross-sell"; a section named "Togo" is always dropped.
        List crossSellSections = new ArrayList();
        for (ProductCategory section : (List<ProductCategory>) sections) {
            if (section.description.equalsIgnoreCase("Bag Cross-sell") || section.description.contains(NomNomApplication.getAppContext().getString(R.string.bag_cross_sell)) || section.description.contains("Checkout Cross-sell")) {
                crossSellSections.add(section);
            }
            // Each option flag is set only when both the item and its "No" item are in Togo. For
            // example, "Silverware" with "No Silverware" sets the utensil flag, while "Condiments"
            // without "No Condiments" leaves the condiments flag as it was. This code only ever
            // sets the flags to true.
            if (section.getName().equalsIgnoreCase("Togo")) {
                for (Product product : section.products) {
                    if ("Silverware".equalsIgnoreCase(product.name)) {
                        for (Product innerProduct : section.products) {
                            if ("No Silverware".equalsIgnoreCase(innerProduct.name)) {
                                NomNomUtils.setUtensilCategory(true);
                                break;
                            }
                        }
                    }
                }

                for (Product product : section.products) {
                    if ("Condiments".equalsIgnoreCase(product.name)) {
                        for (Product innerProduct : section.products) {
                            if ("No Condiments".equalsIgnoreCase(innerProduct.name)) {
                                NomNomUtils.setCondimentsOptionAvailable(true);
                                break;
                            }
                        }
                    }
                }

                for (Product product : section.products) {
                    if ("Bag Fee".equalsIgnoreCase(product.name)) {
                        for (Product innerProduct : section.products) {
                            if ("No Bag Fee".equalsIgnoreCase(innerProduct.name)) {
                                NomNomUtils.setBagFeeOptionAvailable(true);
                            }
                        }
                    }
                }
                crossSellSections.add(section);
            }
        }

        // A section matching both tests is added twice, and removeAll drops every occurrence
        // either way.
        sections.removeAll(crossSellSections);
        return sections;
    }

    /**
     * Can be reached from both onCreateView and loadData; loadData calls it only when no adapter
     * exists yet.
     */
    private void setupMenuRecycler() {
        menuAdapter = new MenuAdapter(getActivity(), categoryMap, sectionList, true, MenuFragment.this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Returns null when no basket exists; the store always comes from the basket, never from its
     * own field.
     */
    private Store getStore() {
        Store store = null;
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            store = basket.store;
        }
        return store;
    }

    /**
     * Also called by the receiver when the basket's store changes, so it rebuilds the adapter if
     * needed and handles a missing store by clearing the categories.
     */
    private void loadData() {
        Store store = getStore();
        if (menuAdapter == null) {
            setupMenuRecycler();
        }
        if (store == null) {
            categoryMap.clear();
            menuAdapter.notifyDataSetChanged();
        } else {
            // Disclaimers are set up before the loading dialog appears, from the store captured on
            // this call.
            setupDisclaimers(getStoreDisclaimers());
            LoadingDialog.show(getActivity(), getString(R.string.menuStatus));
            // Everything in this block runs off the UI thread. The completion block dismisses the
            // dialog and shows any exception thrown here as an error alert.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                public void run() throws Exception {
                    OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData);
                    List categories = ProductMenuService.sharedInstance().productCategories(store);
                    // Filtering happens before parsing, so cross-sell and Togo sections never
                    // reach categoryMap, and the Togo option flags are set as a side effect.
                    LinkedHashMap sectionMap = ProductCategory.getParsedProductCategories(filterCrossSellCategories(categories));
                    ProductMenuService.sharedInstance().allProducts(store);

                    final List orderedSectionListRef = new ArrayList();
                    final Map productCustomImageMap = new HashMap();
                    try {
                        // Every JSON value is stored as its string form, so numbers and nested
                        // objects become text.
                        JSONObject jsonObject = OloService.sharedInstance().getCustomUrlRequest(NomNomApplication.getAppContext().getString(R.string.settings_product_images_url));
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            productCustomImageMap.put(key, "" + jsonObject.get(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The shared collections are replaced on the UI thread, and the adapter is
                    // notified only after all three have been refilled.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        public void run(final Exception error) {

                            sectionList.clear();
                            sectionList.addAll(orderedSectionListRef);

                            categoryMap.clear();
                            categoryMap.putAll(sectionMap);

                            productImageMap.clear();
                            productImageMap.putAll(productCustomImageMap);

                            menuAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                public void run(final Exception error) {
                    LoadingDialog.dismiss();
                    if (error != null) {
                        NomNomUtils.showErrorAlert(getActivity(), error);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance and unregisters the receiver that onCreateView registered.
        cachedInstance = null;
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here means a paused fragment is no longer handed out by getInstance.
        cachedInstance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the favorites list back to its first item only if that list already has an
        // adapter.
        if (binding.favRecyclerView.getAdapter() != null)
            binding.favRecyclerView.smoothScrollToPosition(0);
        Analytics.getInstance().trackScreen("menu_screen");
    }

    private Fragment menuAdapterCallbackContext;

    public void setMenuAdapterCallbackContext(Fragment fragment) {
        this.menuAdapterCallbackContext = fragment;
    }

    public void showBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // Opens the basket only when both a live host activity and a basket exist; otherwise the
        // tap does nothing.
        if (isHostActivityActive() && basket != null) {
            BasketActivity.show(getActivity(), basket);
        }
    }

    /**
     * Returns null when no basket exists.
     */
    protected List getStoreDisclaimers() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            return basket.store.getDisclaimers();
        }
        return null;
    }

    @Override
    public void updateFragmentView() {
        // The basket button is refreshed before the base class updates the view.
        updateBasketFab();
        super.updateFragmentView();
    }
}
