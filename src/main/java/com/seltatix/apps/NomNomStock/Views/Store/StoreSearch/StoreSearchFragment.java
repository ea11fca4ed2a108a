/*
 * Lets the user find stores in three ways: near the device's current location, near a typed or
 * suggested place name, or inside a map region. It hosts a list child fragment and a map child
 * fragment in one container, and only one of them is shown at a time. Each search runs in a
 * background loader block and records searchType, searchBounds and searchedStores, then sends a
 * search-complete broadcast; the results are read back through the three getters. A new search
 * unsubscribes the previous store query. The nearby path first checks the location permission and
 * fetches the current location before it queries the store service.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Errors.LocationNotFound;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.SearchedLocation;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;

import org.parceler.Parcels;

import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StoreSearchFragment extends BaseStoreFragment {
    /**
     * Results of the latest search, capped at 250; applySearchResults clears and refills this one
     * list in place, so getSearchedStoresList keeps returning the same instance across searches.
     */
    List<Store> searchedStores = new ArrayList<>();

    @BindView(R.id.listView)
    ImageButton listView;
    @BindView(R.id.mapView)
    ImageButton mapView;

    /**
     * Both children are added to the same searchContainer; setMapMode hides one by setting its
     * root view to GONE.
     */
    StoreMapSearchFragment mapSearchFragment;
    StoreListMapSearchFragment listSearchFragment;
    CustomMaterialSearch searchView;

    @BindView(R.id.storeSearchWrapper)
    RelativeLayout storeSearchWrapper;

    /**
     * Store query in flight; cancelStoreSearch unsubscribes it before each new query and in
     * onDestroy.
     */
    Subscription searchSubscription;
    /**
     * Current-location fetch in flight; startLocationSearch cancels it before starting another.
     */
    Subscription locationSubscription;
    /**
     * Bounds returned with the last result set; null until a search has finished.
     */
    LatLngBounds searchBounds;
    /**
     * Kind of the latest search; each background block sets it before querying, so it changes even
     * if that query later fails.
     */
    SearchType searchType = SearchType.NearBy;

    /**
     * The nearby search asks for coarse location under its own request code, apart from the
     * store lists' codes 10 and 11.
     */
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_LOCATION_SEARCH = 12;

    public enum SearchType {
        NearBy,
        LocationName,
        Region
    }

    /**
     * Stores the arguments in a Bundle under fixed keys; the delivery mode is stored as its val
     * string and the address is wrapped with Parceler.
     */
    public static StoreSearchFragment getInstance(boolean isSelectingStore, DeliveryMode mode, DeliveryAddress address) {
        StoreSearchFragment fragment = new StoreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
        bundle.putString("orderType", mode.val);
        bundle.putParcelable("deliveryAddress", Parcels.wrap(address));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The title of the fragment
     *
     * @return The title
     */
    @Override
    public String getTitle() {
        return null;
    }

    protected int getCurrentTabIndex() {
        return 8;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and setup run only once; if the view is created again, the same contentView is
        // returned, so the children, listeners and receiver are not added a second time.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_store_search, container, false);
            // The search view is not a @BindView field, so it is looked up by hand before binding.
            searchView = contentView.findViewById(R.id.searchView);
            ButterKnife.bind(this, contentView);
            setHasOptionsMenu(true);
            // Children are added before setMapMode can run, because setMapMode calls getView() on
            // both of them.
            addListSearchFragment();
            addMapSearchFragment();
            setupSearchView();
            resetSearchView();
            registerBackButtonReceiver();
            // Starts a nearby search as soon as the view is built, going through the same
            // permission check as the direction button.
            myLocationButtonClicked();
            enableAccessibility(true);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With touch exploration on, the list is forced instead of the map.
        if (accessibilityManager.isTouchExplorationEnabled()) setMapMode(false);
    }

    @OnClick(R.id.listView)
    public void listViewClicked() {
        // In list mode only this button is visible, so tapping it switches to the map.
        setMapMode(true);
    }

    @OnClick(R.id.mapView)
    public void mapViewClicked() {
        // Visible only in map mode; tapping it switches back to the list.
        setMapMode(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops any items already in the menu before inflating this fragment's own menu.
        menu.clear();

        inflater.inflate(R.menu.store_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Gives the search view the toolbar item that opens it.
        searchView.setMenuItem(item);
        NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);

    }

    @OnClick(R.id.directionButton)
    void myLocationButtonClicked() {
        // startLocationSearch runs only once the location permission is granted; otherwise the
        // permission is asked for and onRequestPermissionsResult starts the search on a grant.
        if (PermissionUtils.hasSelfPermissions(getActivity(), locationPermissions)) startLocationSearch();
        else requestPermissions(locationPermissions, REQUEST_LOCATION_SEARCH);
    }

    // Registrar el BroadcastReceiver para la señal de retroceso
    private void registerBackButtonReceiver() {
        // Registered with the application context, and only once because of the contentView guard.
        // onDestroy must unregister with the same context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), backButtonReceiver, getString(R.string.BackButtonPressed));
    }

    // Receptor del BroadcastReceiver
    BroadcastReceiver backButtonReceiver = new BroadcastReceiver() {
        // The receiver is registered on the application context, so it can fire while this
        // fragment is detached; isAdded keeps it away from the view then.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cerrar el teclado y el buscador cuando se recibe la señal de retroceso
            if (isAdded()) hideSuggestions();
        }
    };

    @Override
    public void enableAccessibility(boolean status) {
        // The wrapper is null until ButterKnife binds it, so calls made before binding do nothing.
        if (storeSearchWrapper == null) return;
        if (status) storeSearchWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        else
            storeSearchWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * commit() only schedules the transaction; executePendingTransactions runs it now, so the
     * child's view exists as soon as this returns.
     */
    private void addListSearchFragment() {
        listSearchFragment = StoreListMapSearchFragment.getInstance(isSelectingStore(), getOrderType());
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().add(R.id.searchContainer, listSearchFragment).commit();
        manager.executePendingTransactions();
    }

    private void addMapSearchFragment() {
        mapSearchFragment = StoreMapSearchFragment.getInstance(isSelectingStore(), getOrderType());
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().add(R.id.searchContainer, mapSearchFragment).commit();
        manager.executePendingTransactions();
    }

    private void resetSearchView() {
        searchView.setHint(getString(R.string.storeSearchHint));
        searchView.setQuery("", false);

    }

    /**
     * Puts the hint and an empty query back and closes the shared loading dialog.
     */
    void dismissSearchDialog() {
        resetSearchView();
        LoadingDialog.dismiss();
    }

    void resetSearchViewAndDismiss() {
        resetSearchView();
        LoadingDialog.dismiss();
    }

    /**
     * Removes focus from the search field and closes its suggestion list.
     */
    private void hideSuggestions() {
        searchView.clearFocus();
        searchView.dismissSuggestions();
    }

    /**
     * Shows the loading dialog, then fetches the location in the background and chains straight
     * into searchNearbyStores. If location services are off, it opens the settings screen and does
     * not search.
     */
    void startLocationSearch() {
        hideSuggestions();
        if (UserLocation.isLocationServiceEnabled(getActivity())) {
            searchView.setQuery(getString(R.string.storeNearbyStores), false);
            LoadingDialog.show(getActivity(), getString(R.string.storeSearchingNearby));
            cancelLocationFetch();
            locationSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // Stored in a static field on StoreHomeFragment, which fetchNearbyStores reads
                    // back.
                    StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(getActivity());
                    searchNearbyStores();
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    // Only failures are handled here; on success, the dialog is closed by the
                    // completion block of searchNearbyStores.
                    if (error != null) {
                        LoadingDialog.dismiss();
                        NomNomUtils.showErrorAlert(getActivity(), error);
                    }
                }
            });
        } else {
            NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
        }
    }

    private void setMapMode(boolean mapMode) {
        hideSuggestions();
        // Both buttons are null before binding, so nothing changes then; the suggestions are still
        // hidden first.
        if (mapView == null || listView == null) return;
        if (mapMode) {
            // map view
            mapView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            listSearchFragment.getView().setVisibility(View.GONE);
            mapSearchFragment.getView().setVisibility(View.VISIBLE);

        } else {
            // list view
            mapView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            mapSearchFragment.getView().setVisibility(View.GONE);
            listSearchFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the query text, refreshes the suggestions and cancels any store query, then searches
     * the given bounds. The loading dialog is closed in every outcome; an empty result gets its
     * own alert, and the broadcast still goes out.
     */
    public void findStoresNearRegion(final LatLngBounds bounds) {
        hideSuggestions();
        resetSearchUi();
        resetSearchView();
        cancelStoreSearch();
        LoadingDialog.show(getActivity(), getString(R.string.storeSearching));
        searchSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.Region;
                StoresAndRegion storesAndRegion = StoreService.sharedInstance().storesInRegion(bounds, DataOrigin.OriginalData, 3);
                applySearchResults(storesAndRegion);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    NomNomUtils.showErrorAlert(getActivity(), error);
                    return;
                }
                // Reached only on success, after applySearchResults has refilled searchedStores.
                if (searchedStores.isEmpty())
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeSearchingNoneFound));
                sendSearchCompleteBroadcast();
            }
        });
    }

    private void cancelStoreSearch() {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            searchSubscription.unsubscribe();
    }

    private void cancelLocationFetch() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed())
            locationSubscription.unsubscribe();
    }

    /**
     * Configures the search view once: suggestions come from resetSearchUi, and submitting a
     * query, including a tapped suggestion when submit-on-click is on, goes to submitSearchQuery.
     */
    private void setupSearchView() {
        resetSearchUi();

        searchView.setEllipsize(true);
        searchView.showSearch(false);
        searchView.setActivity((BaseActivity) getActivity());
        searchView.setSubmitOnClick(true);
        searchView.clearFocus();

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorAction));
        searchView.setSuggestionBackground(colorDrawable);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.showSuggestions();
            }
        });


        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                submitSearchQuery(query);
                hideSuggestions();
                // Returns false, so the search view's own submit handling still runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new CustomMaterialSearch.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                searchView.showSuggestions();
            }

            @Override
            public void onSearchViewClosed() {

            }
        });

    }

    /**
     * Announces that a search has started before deciding which search to run.
     */
    private void submitSearchQuery(String query) {
        NomNomNotificationManager.sendBroadcast(getActivity(), getString(R.string.broadcastStoreSearchStarted));
        // The first suggestion is the nearby-stores label, so picking it takes the permission and
        // location path instead of a name search.
        if (query.equals(getString(R.string.storeNearbyStores)))
            myLocationButtonClicked();
        else searchNearLocationName(query);
    }

    /**
     * Runs on the loader started by startLocationSearch and replaces any store query in flight.
     * The loading dialog opened there is closed in this completion block.
     */
    private void searchNearbyStores() {
        cancelStoreSearch();
        searchSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.NearBy;
                fetchNearbyStores();
                // Sent from the background block right after fetchNearbyStores; if that throws, it
                // is skipped and the error alert shows instead.
                sendSearchCompleteBroadcast();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) NomNomUtils.showErrorAlert(getActivity(), error);
            }
        });
    }

    /**
     * With no stored location, it shows a GPS alert on the UI thread and returns without touching
     * the results. The caller still sends the complete broadcast, with the previous searchedStores
     * unchanged.
     */
    private void fetchNearbyStores() throws Exception {
        if (StoreHomeFragment.userLocation == null) {
            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
                }
            });
            return;
        }
        // The store service takes an android Location, so one is built from the stored latitude
        // and longitude.
        Location location = new Location("Location");
        location.setLongitude(StoreHomeFragment.userLocation.getLongitude());
        location.setLatitude(StoreHomeFragment.userLocation.getLatitude());
        StoresAndRegion storesAndRegion = StoreService.sharedInstance().storesNearUserLocation(location, DataOrigin.OriginalData, 3);
        applySearchResults(storesAndRegion);
    }

    /**
     * Filters the raw stores with the order type and the store hours, records the returned bounds,
     * then keeps at most the first 250 stores in filter order.
     */
    private void applySearchResults(StoresAndRegion storesAndRegion) throws Exception {
        final List<Store> hoursForStores = NomNomUtils.filterAndGetHoursForStores(storesAndRegion.stores, this.getOrderType());
        this.searchBounds = storesAndRegion.bounds;

        searchedStores.clear();
        int listCount = hoursForStores.size();
        final int MaxSearchStoresToShow = 250;
        // For example, with 300 filtered stores, min(300, 250) = 250 and stores 0 through 249 are
        // kept; with 40, all 40 are kept.
        List<Store> sublist = hoursForStores.subList(0, Math.min(listCount, MaxSearchStoresToShow));
        searchedStores.addAll(sublist);
    }

    private void sendSearchCompleteBroadcast() {
        NomNomNotificationManager.sendBroadcast(getActivity(), getString(R.string.broadcastStoreSearchComplete));
    }

    /**
     * Searches near a place name. Running it again unsubscribes the previous query, so only the
     * newest name's results are applied.
     */
    private void searchNearLocationName(final String locationName) {
        cancelStoreSearch();
        LoadingDialog.show(getActivity(), String.format(getString(R.string.storeSearchingNearLocation), locationName));
        searchSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.LocationName;
                StoresAndRegion storesAndRegion = StoreService.sharedInstance().storesNearLocationName(locationName, DataOrigin.OriginalData, 3);
                // The count sent to analytics is the raw service count, taken before the filtering
                // and the 250 cap.
                Analytics.getInstance().trackStoreSearch("", locationName, storesAndRegion.stores.size());
                applySearchResults(storesAndRegion);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                // Rebuilds the suggestions from the service's searched locations once the search
                // has ended.
                resetSearchUi();
                // A LocationNotFound error gets a plain alert and still reaches the complete
                // broadcast; any other error shows the error alert and returns without
                // broadcasting.
                if (error != null && error instanceof LocationNotFound)
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.unable_to_find_location));
                else if (error != null) {
                    NomNomUtils.showErrorAlert(getActivity(), error);
                    return;
                }
                sendSearchCompleteBroadcast();
            }
        });
    }

    /**
     * Builds the suggestions with the nearby-stores label first and the searched location names
     * after it. For example, two saved locations A and B give [nearby label, A, B], three entries.
     */
    private void resetSearchUi() {
        List<SearchedLocation> searchedLocations = StoreService.sharedInstance().getAllSearchedLocations();
        String[] dataSet = new String[searchedLocations.size() + 1];
        dataSet[0] = getString(R.string.storeNearbyStores);
        for (int i = 1; i < dataSet.length; i++) {
            dataSet[i] = searchedLocations.get(i - 1).getName();
        }
        searchView.setSuggestions(dataSet);
    }

    /**
     * Null until a search returns bounds.
     */
    public LatLngBounds getRegion() {
        return searchBounds;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public List<Store> getSearchedStoresList() {
        return searchedStores;
    }

    /**
     * Cancels both loaders so that no completion block runs after destruction, then unregisters
     * the receiver from the same application context used to register it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelStoreSearch();
        cancelLocationFetch();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), backButtonReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this fragment's request code starts the search; a denial does nothing
        // here.
        if (requestCode == REQUEST_LOCATION_SEARCH && PermissionUtils.verifyPermissions(grantResults))
            startLocationSearch();
    }
}
