/*
 * Shows a store list screen with recent, favorite and nearby sections in a recycler view that has
 * pull-to-refresh. loadStores queries all three sections in a background block. It then replaces,
 * on the UI thread, the contents of the three field lists that setupRecyclerView handed to the
 * adapter, and notifies the adapter. Nearby stores depend on the static userLocation, which
 * loadUserLocation fills before calling loadStores again. One broadcast receiver either reloads
 * the lists or opens a store detail. It is registered once in onCreateView and unregistered in
 * onDestroy, while the pending loads are cancelled in onDestroyView.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreAlternativeDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreDetailFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentStoreHomeAlternativeBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeAlternativeFragment extends BaseStoreFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so every instance of this fragment shares it. It stays null until loadUserLocation
     * assigns it from a background block, and queryNearbyStores returns an empty list while it is
     * null.
     */
    public static Location userLocation;

    /**
     * Stores subsets
     */
    List recentStores = new ArrayList<>();
    /**
     * The adapter receives these same list objects in setupRecyclerView, so loadStores refills
     * them in place with clear and addAll. Assigning a new list to any of these fields would leave
     * the adapter showing the old one.
     */
    List favoriteStores = new ArrayList<>();
    List nearbyStores = new ArrayList<>();


    /**
     * Passed to every StoreService query made by this fragment; onRefresh sets it back to
     * OriginalData before a pull-to-refresh.
     */
    DataOrigin dataOrigin = DataOrigin.OriginalData;

    /**
     * Views
     */
    private FragmentStoreHomeAlternativeBinding binding;

    /**
     * Adapter for the recycler view
     */
    StoreAlternativeHomeAdapter adapter;

    /**
     * Background load subscriptions
     */
    rx.Subscription
            loadSubscription,
            locationSubscription;

    /**
     * Fragment initializer methods
     */

    public static StoreHomeAlternativeFragment getInstance(boolean isSelectingStore, DeliveryMode deliveryMode) {
        // The argument keys match the ones openSearch puts in its bundle, so the search screen
        // receives the same selection mode and order type.
        StoreHomeAlternativeFragment fragment = new StoreHomeAlternativeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
        // Reads deliveryMode.val, so passing a null deliveryMode throws a NullPointerException
        // here.
        bundle.putString("orderType", deliveryMode.val);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the overload above, but it also stores a delivery address under "deliveryAddress",
     * the key openSearch uses as well.
     */
    public static StoreHomeAlternativeFragment getInstance(boolean isSelectingStore, DeliveryMode deliveryMode, DeliveryAddress address) {
        StoreHomeAlternativeFragment fragment = new StoreHomeAlternativeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
        bundle.putString("orderType", deliveryMode.val);
        // The address is stored wrapped by Parcels.
        bundle.putParcelable("deliveryAddress", Parcels.wrap(address));
        fragment.setArguments(bundle);
        return fragment;
    }

    void loadUserLocation() {
        //Setup subscription
        cancelLocationLoad();
        locationSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        //Load user location
                                                        userLocation = UserLocation.fetchCurrentLocation(getActivity());
                                                    }
                                                }, new AsyncLoader.CompletionBlock() {
                                                    @Override
                                                    public void run(Exception e) {

                                                        //Reload stores whether or not a location was found
                                                        loadStores();

                                                    }
                                                }
        );
    }


    /**
     * Does the same as refreshStores further down; both only start loadStores.
     */
    void reloadStoresAndRefresh() {
        loadStores();
    }

    /**
     * Stores used by adapter
     */
    private List queryRecentStores() throws Exception {

        // Unauthenticated users get an empty list without a service call. A service exception
        // propagates to the try block in loadStores.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            return NomNomUtils.filterAndGetHoursForStores(
                    StoreService.sharedInstance().recentStores(dataOrigin), getOrderType()
            );
        }
        return new ArrayList<>();
    }

    /**
     * Same rule as queryRecentStores: empty when not authenticated, and any service exception is
     * passed on to the caller.
     */
    private List queryFavoriteStores() throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            return NomNomUtils.filterAndGetHoursForStores(
                    StoreService.sharedInstance().favoriteStores(dataOrigin), getOrderType()
            );
        }
        return new ArrayList<>();
    }

    //At most 250 nearby stores
    private List queryNearbyStores() {

        // Any exception here becomes an empty list, so nearby failures never reach the loadError
        // path in loadStores.
        try {

            if (userLocation == null) {
                return new ArrayList<>();
            }

            double lat = userLocation.getLatitude();
            double lon = userLocation.getLongitude();
            // Only latitude and longitude are copied into a fresh Location before it is passed to
            // the store service.
            Location location = new Location("Location");
            location.setLongitude(lon);
            location.setLatitude(lat);

            List<Store> nearByStores = NomNomUtils.filterAndGetHoursForStores(
                    StoreService.sharedInstance().storesNearUserLocation(location, dataOrigin, 3).stores, getOrderType()
            );

            // Caps the result: with 40 stores this is subList(0, 40), with 300 it is subList(0,
            // 250). The returned list is a view of the filtered list, and loadStores copies it
            // into its field with addAll.
            return nearByStores.subList(0, Math.min(nearByStores.size(), 250));

        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    @Override
    public String getTitle() {
        // In store-selection mode the title changes, and the cancel and back buttons below are
        // enabled only in that mode.
        if (isSelectingStore()) {
            return getString(R.string.storeSelectTitle);
        }
        return getString(R.string.storesTitle);
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected boolean isCancelButtonVisible() {
        return isSelectingStore();
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return isSelectingStore();
    }

    @Override
    public void enableAccessibility(boolean flag) {
        // Flag true makes the wrapper and its children reachable to accessibility services. Flag
        // false hides all descendants, which openSearch and showStoreDetail rely on while another
        // screen sits on top.
        if (binding.storeHomeWrapper == null) return;
        if (flag) {
            binding.storeHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            binding.storeHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Leaves a single Search item. onOptionsItemSelected matches it by its title, so the two
        // "Search" strings must stay identical.
        menu.clear();
        menu.add("Search").setIcon(R.drawable.store_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is reused across view recreation. Inflation, recycler setup, the first load,
        // the permission request and receiver registration therefore happen only on the first
        // call. The receiver is unregistered in onDestroy rather than onDestroyView to match this
        // single registration.
        if (contentView == null) {
            binding = FragmentStoreHomeAlternativeBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            enableAccessibility(true);
            setupRecyclerView();
            loadStores();

            // The permission outcome comes back through onRequestPermissionsResult, which forwards
            // it to the same helper.
            com.seltatix.apps.NomNomStock.Views.Store.AlternativeLocationPermissions.requestLocationPermission(this);

            registerReceivers();
        }
        setHasOptionsMenu(true);
        applySelectionBackground(contentView);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storeReceiver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both pending loads and stops the spinner, but keeps binding and contentView,
        // because the next onCreateView returns the same view.
        cancelSubscriptions();
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.destroyDrawingCache();
            binding.swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getTitle().equals("Search")) {
            openSearch();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        // Called when the user pulls down the screen to refresh.
        dataOrigin = DataOrigin.OriginalData;
        com.seltatix.apps.NomNomStock.Views.Store.AlternativeLocationPermissions.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.seltatix.apps.NomNomStock.Views.Store.AlternativeLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only tells the adapter to redraw its current lists; no new store query is made here.
        if (UserLocation.isLocationServiceEnabled(getActivity())) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives store update events and requests to open a store's detail
     */
    BroadcastReceiver storeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // StoresUpdated reloads the lists. Any other registered action opens a store detail,
            // and only when the order type is Unknown. The extras must then carry a
            // Parcels-wrapped Store under "store".
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.StoresUpdated.val)) {
                //Reload items
                loadStores();
            } else {
                //Open store detail view
                if (getOrderType().equals(DeliveryMode.Unknown)) {
                    // Child fragments are cleared first, so a newly opened detail does not stack
                    // on an earlier one.
                    clearChildFragments();
                    Store clickedStore = Parcels.unwrap(intent.getExtras().getParcelable("store"));
                    showStoreDetail(clickedStore);
                }

            }
        }
    };

    /**
     * Paints the background only in store-selection mode; otherwise the view keeps its layout
     * background.
     */
    private void applySelectionBackground(View v) {
        if (isSelectingStore()) {
            v.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.viewBackGround));
        }
    }

    private void openSearch() {
        //Accessibility: Disable store grid items
        enableAccessibility(false);
        // Accessibility is switched off before this check, so it stays off even when no navigation
        // happens.
        if (isActivityAvailable()) {

            NavController navController = Navigation.findNavController(getActivity(), R.id.dashboard_container);

            Bundle bundle = new Bundle();
            // Same keys and values as the getInstance arguments, plus the current delivery address
            // wrapped by Parcels.
            bundle.putString("orderType", getOrderType().val);
            bundle.putBoolean("IsSelectingStoreKey", isSelectingStore());
            bundle.putParcelable("deliveryAddress", Parcels.wrap(getDeliveryAddress()));
            navController.navigate(R.id.storeSearch, bundle);

        }
    }

    void refreshStores() {
        loadStores();
    }

    private void registerReceivers() {
        // The single receiver handles both actions; onReceive tells them apart by the intent
        // action.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, NomNomNotificationTypes.StoresUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, "openStoreDetail");
    }

    private void setupRecyclerView() {
        // Hands the three field lists over by reference; see the note on the list fields.
        adapter = new StoreAlternativeHomeAdapter(this, recentStores, favoriteStores, nearbyStores);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.swipeRefreshLayout.setEnabled(true);
    }

    private void showStoreDetail(Store store) {
        // The store view is tracked before the detail is shown, using the order type's toString
        // value.
        Analytics.getInstance().trackStoreView(getOrderType().toString(), store.getStoreId(), store.getName());

        //Accessibility: Disable store grid items
        enableAccessibility(false);
        // A global setting chooses which detail fragment opens. The last argument is true when the
        // bottom bar is hidden.
        if (Constants.storeDetailViewType == Constants.StoreUIViewType.NomNom) {
            StoreDetailFragment.show(getChildFragmentManager(), store, !isBottomBarVisible());
        } else {
            StoreAlternativeDetailFragment.show(getChildFragmentManager(), store, !isBottomBarVisible());
        }

    }

    // load stores
    private void loadStores() {
        // With no refresh layout, nothing is loaded and the spinner is not touched.
        if (binding.swipeRefreshLayout == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(true);
        // Only one store load is tracked at a time: starting a new one cancels the previous
        // subscription.
        cancelStoreLoad();
        loadSubscription = AsyncLoader.load(
                new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // These locals shadow the fields of the same name, which is why the fields
                        // are reached through StoreHomeAlternativeFragment.this below. A failed
                        // favorites or recent query leaves its section empty, the nearby stores
                        // still show, and the error is thrown once the update is posted.
                        final List nearbyStores = queryNearbyStores();
                        // These empty defaults are kept when a query throws. Favorites are queried
                        // first, so if favorites fails, recent stays empty even when its own query
                        // would have worked.
                        List favoriteList = new ArrayList();
                        List recentList = new ArrayList();
                        Exception loadError = null;
                        try {
                            favoriteList = queryFavoriteStores();
                            recentList = queryRecentStores();
                        } catch (Exception e) {
                            loadError = e;
                        }
                        final List favoriteStores = favoriteList;
                        final List recentStores = recentList;
                        // The UI update is posted before the error is rethrown, so partial results
                        // still appear. The isAdded check skips the update if the fragment has
                        // been detached meanwhile.
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception ex) {
                                if (isAdded() && adapter != null) {
                                    // Clearing and refilling in place keeps the adapter bound to
                                    // the same list objects.
                                    StoreHomeAlternativeFragment.this.nearbyStores.clear();
                                    StoreHomeAlternativeFragment.this.favoriteStores.clear();
                                    StoreHomeAlternativeFragment.this.recentStores.clear();

                                    StoreHomeAlternativeFragment.this.nearbyStores.addAll(nearbyStores);
                                    StoreHomeAlternativeFragment.this.favoriteStores.addAll(favoriteStores);
                                    StoreHomeAlternativeFragment.this.recentStores.addAll(recentStores);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // Rethrowing passes the failure to the completion block's exception
                        // argument, which only stops the spinner.
                        if (loadError != null) {
                            throw loadError;
                        }
                    }
                },
                new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception ex) {
                        // Runs whether the load succeeded or threw, and only stops the spinner.
                        if (binding.swipeRefreshLayout != null) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );
    }


    /**
     * Called from onDestroyView so no background load outlives the fragment's view.
     */
    private void cancelSubscriptions() {
        cancelLocationLoad();
        cancelStoreLoad();
    }


    private void cancelStoreLoad() {
        // The isUnsubscribed check skips subscriptions that have already finished or been
        // cancelled.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }


    private void cancelLocationLoad() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }
}
