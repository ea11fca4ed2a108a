/*
 * Shows stores for pick-up or selection in a RecyclerView with pull-to-refresh and two tabs:
 * nearby (position 0) and favorites (position 1). Each load runs through F, which builds the
 * nearby, favorite and recent lists on a background loader and then swaps them into the shared
 * list fields on the UI thread. Location reaches F through the permission helper: once the
 * permission is held, fetchUserLocation stores the device location in the static userLocation and
 * then calls F. Subscriptions for the location fetch and the store load are cancelled before each
 * new run and when the view is destroyed.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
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
import com.seltatix.apps.NomNomStock.databinding.FragmentStoreHomeBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StoreHomeFragment extends BaseStoreFragment implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    /**
     * These lists are cleared and refilled in place by F and never reassigned, because the adapter
     * is handed nearbyStores and favoriteStores directly.
     */
    List recentStores = new ArrayList();
    List favoriteStores = new ArrayList();
    List nearbyStores = new ArrayList();

    /**
     * Starts as CachedData, and only onRefresh switches it to OriginalData. Nothing here switches
     * it back, so every load after the first pull-to-refresh asks for original data.
     */
    DataOrigin dataOrigin = DataOrigin.CachedData;

    Subscription locationSubscription;
    Subscription loadSubscription;

    StoreHomeAdapter adapter;
    private FragmentStoreHomeBinding binding;

    /**
     * Static, so it is shared by every instance. It stays null until a location fetch succeeds,
     * and H then searches around latitude 0, longitude 0.
     */
    public static Location userLocation;

    public static StoreHomeFragment getInstance(boolean isSelectingStore) {
        return StoreHomeFragment.getInstance(isSelectingStore, DeliveryMode.Unknown);
    }

    /**
     * J reuses the argument keys set here when it opens store search.
     */
    public static StoreHomeFragment getInstance(boolean isSelectingStore, DeliveryMode orderType)
    {
        StoreHomeFragment fragment = new StoreHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the lists whenever a StoresUpdated notification arrives. It is registered in K and
     * unregistered in onDestroy.
     */
    BroadcastReceiver storesUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            F();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreHomeBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        contentView = root;
        // N must run before F, because F uses the refresh layout and fills lists the adapter is
        // already bound to.
        N();
        setHasOptionsMenu(true);
        K();
        // This first load uses whatever location is already known. If the permission is held, the
        // request below fetches a fresh location and then loads again.
        F();
        StoreHomeLocationPermissions.requestLocationPermission(this);
        // Tabs are added after the adapter starts on nearbyStores, so position 0 matches the
        // initial list.
        M();
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            J();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle() {
        if(isSelectingStore())
        {
            return getString(R.string.storeSelectTitle);
        }
        return getString(R.string.storesTitle);
    }

    @Override
    public void onCreateOptionsMenu(@androidx.annotation.NonNull Menu menu, @androidx.annotation.NonNull MenuInflater inflater) {
        // Clears items left by an earlier inflation so the search action is not added twice.
        menu.clear();
        inflater.inflate(R.menu.store_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh switches to original data and then reruns the permission path. On a
        // grant this fetches the location before reloading; on a denial the callbacks below
        // reload.
        dataOrigin = DataOrigin.OriginalData;
        StoreHomeLocationPermissions.requestLocationPermission(this);
    }

    void fetchUserLocation() {
        // Cancels any earlier location fetch still in flight so that two fetches do not race to
        // set userLocation.
        S();
        locationSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                userLocation = UserLocation.fetchCurrentLocation(getActivity());
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                // Runs even when the fetch failed. In that case userLocation keeps its previous
                // value, possibly null, and the lists load with it.
                F();
            }
        });

    }

    /**
     * Returns an empty list for a signed-out user. Otherwise it filters favorites by order type
     * and then by hours. Exceptions propagate to F.
     */
    private List G() throws Exception {
        if(UserService.sharedInstance().isUserAuthenticated()) {
            List<Store> list = NomNomUtils.filterStoresByMode(StoreService.sharedInstance().favoriteStores(dataOrigin), getOrderType());
            list = NomNomUtils.filterAndGetHoursForStores(list, getOrderType());
            return list;
        }
        return new ArrayList<Store>();
    }

    private List H() {
        try {
            // Without a known location, the search point stays at 0,0.
            double latitude = 0, longitude = 0;
            if (userLocation != null) {
                latitude = userLocation.getLatitude();
                longitude = userLocation.getLongitude();
            }

            Location location = new Location("Location");
            location.setLongitude(longitude);
            location.setLatitude(latitude);

            List<Store> list = NomNomUtils.filterAndGetHoursForStores(
                    StoreService.sharedInstance().storesNearUserLocation(location, dataOrigin, 3).stores, getOrderType());
            // Caps the result at 250 stores; for example, 300 nearby stores become the first 250,
            // and 40 stay 40.
            int size = Math.min(list.size(), 250);
            return list.subList(0, size);
        }
        catch(Exception ex) {
            // Any failure yields an empty nearby list instead of an error, so the rest of the load
            // still runs.
            return new ArrayList();
        }
    }

    /**
     * Same rules as G, applied to recent stores.
     */
    private List I() throws Exception {
        if(UserService.sharedInstance().isUserAuthenticated()) {
            List<Store> list = NomNomUtils.filterStoresByMode(StoreService.sharedInstance().recentStores(dataOrigin), getOrderType());
            list = NomNomUtils.filterAndGetHoursForStores(list, getOrderType());
            return list;
        }
        return new ArrayList<Store>();
    }
    private void M() {
        // Tab order must match onTabSelected: nearby first, then favorites.
        binding.storeTabLayout.addTab(binding.storeTabLayout.newTab().setText(R.string.storeNearbyTab));
        binding.storeTabLayout.addTab(binding.storeTabLayout.newTab().setText(R.string.storeFavTab));
        binding.storeTabLayout.addOnTabSelectedListener(this);
    }

    private void N() {
        adapter = new StoreHomeAdapter(this, nearbyStores);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The colour is read from the application context, so it does not depend on the fragment
        // still being attached.
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Both denial outcomes reload the lists using whatever location is already stored.
     */
    void onLocationPermissionDeniedWithRationale() {
        F();
    }

    void onLocationPermissionDenied() {
        F();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on its own request code and ignores any other result.
        StoreHomeLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void F() {
        // Returns before a load can start when there is no refresh layout to show progress on.
        if(binding.swipeRefreshLayout == null) return;
        binding.swipeRefreshLayout.setRefreshing(true);
        // Cancels any load still running before a new one starts, so two loads do not run at the
        // same time.
        R();
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Nearby is loaded outside the try because H already swallows its own errors.
                final List nearby = H();
                List favList = new ArrayList();
                List recentList = new ArrayList();
                Exception loadError = null;
                try {
                    // Favorites and recent share one try, so if G throws, the recent list stays
                    // empty and only the first error is kept.
                    favList = G();
                    recentList = I();
                } catch (Exception ex) {
                    loadError = ex;
                }
                final List fav = favList;
                final List recent = recentList;

                // The lists are published even when favorites or recent failed, so nearby stores
                // still appear.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // Skips the swap if the fragment has been detached by the time the UI
                        // block runs.
                        if (!isAdded() || adapter == null) return;
                        nearbyStores.clear();
                        favoriteStores.clear();
                        recentStores.clear();
                        nearbyStores.addAll(nearby);
                        favoriteStores.addAll(fav);
                        recentStores.addAll(recent);
                        adapter.notifyDataSetChanged();
                    }
                });
                if (loadError != null) {
                    // Rethrown after publishing so the completion block receives the error. That
                    // block only stops the spinner in either case.
                    throw loadError;
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if(binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when location services are on does it refresh the visible rows and rerun the
        // permission path, which on a grant fetches the location and reloads.
        if (UserLocation.isLocationServiceEnabled(getActivity())) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            StoreHomeLocationPermissions.requestLocationPermission(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both background jobs so neither completes against a destroyed view.
        Q();
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.destroyDrawingCache();
            binding.swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storesUpdatedReceiver);
    }

    private void J() {
        if(isActivityAvailable()) {
            // Passes the same order type and selection flag as getInstance, plus the delivery
            // address wrapped with Parceler.
            NavController navController = Navigation.findNavController(this.getActivity(), R.id.dashboard_container);
            Bundle bundle = new Bundle();
            bundle.putString("orderType", getOrderType().val);
            bundle.putBoolean("IsSelectingStoreKey", isSelectingStore());
            bundle.putParcelable("deliveryAddress", Parcels.wrap(getDeliveryAddress()));
            navController.navigate(R.id.storeSearch, bundle);
            // Hides this fragment's content from accessibility services while the search screen is
            // on top.
            contentView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    private void K() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storesUpdatedReceiver, NomNomNotificationTypes.StoresUpdated);

    }

    private void Q() {
        S();
        R();
    }

    private void R() {
        // Unsubscribes only a live subscription; a null or finished one is left alone.
        if(loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    private void S() {
        if(locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return isSelectingStore();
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
    public void onTabSelected(TabLayout.Tab tab) {
        final int index = tab.getPosition();
        // Any position other than 0 or 1 leaves the current list in place, but the adapter is
        // still notified.
        if(index == 0) {
            adapter.setDataList(nearbyStores, Constants.StoreType.NearBy);
        }
        else  if(index == 1) {
            adapter.setDataList(favoriteStores, Constants.StoreType.Favorite);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
