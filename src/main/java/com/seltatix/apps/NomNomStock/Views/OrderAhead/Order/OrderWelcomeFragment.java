/*
 * Tries to start an order-ahead order at the store nearest the user. Once location permission is
 * granted, it fetches a location fix and looks up the nearest store with DataOrigin.CachedData. If
 * that store supports order ahead, a new order starts behind a loading dialog. If the fix fails,
 * or no such store is found, the spinner gives way to the location button, which opens location
 * settings; the store button hands off to the parent fragment. Each background step is held as a
 * Subscription, so a new run or destroying the view cancels it.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderWelcomeBinding;

import rx.Subscription;

public class OrderWelcomeFragment extends BaseDashboardFragment {

    private FragmentOrderWelcomeBinding binding;
    /**
     * Parent fragment, set by onAttachToParentFragment and called by selectStore.
     */
    OnSelectStoreListener storeListener;
    DataOrigin dataOrigin = DataOrigin.CachedData;
    Subscription storeSubscription;
    /**
     * Static, so the last fix outlives this fragment and is shared by every instance.
     * fetchUserLocation writes it and findNearestStore reads it.
     */
    public static Location userLocation;
    Subscription locationSubscription;

    public interface OnSelectStoreListener {
        void onSelectStore();
    }

    /**
     * With no fix yet, the lookup uses latitude 0 and longitude 0 rather than failing.
     */
    private Store findNearestStore() throws Exception {
        double latitude = 0;
        double longitude = 0;
        if (userLocation != null) {
            latitude = userLocation.getLatitude();
            longitude = userLocation.getLongitude();
        }
        Location location = new Location("Location");
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return StoreService.sharedInstance().storeNearestLocation(location, dataOrigin);
    }

    private void onStoreButtonClick(View view) {
        selectStore();
    }

    private void onLocationButtonClick(View view) {
        openLocationSettings();
    }

    private void fetchUserLocation() throws Exception {
        userLocation = UserLocation.fetchCurrentLocation(getActivity());
    }


    /**
     * A failed fix brings back the location button; a successful one starts the nearest-store
     * lookup through requestLocation.
     */
    private void onLocationFetched(Exception e) {
        if (e != null) {
            binding.locationButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.INVISIBLE);
        } else {
            requestLocation();
        }
    }

    /**
     * The isAdded checks skip all view work once the fragment is no longer added. A null store, or
     * one without order ahead, leaves the user here with the location button.
     */
    private void onStoreFound(Store store, Exception e) {
        if (isAdded() && store != null && store.isSupportsOrderAhead()) {
            startOrderWithStore(store);
        } else if (isAdded()) {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.locationButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Body of the store load. The lookup runs here, then the store is posted through
     * loadOnUIThread to onStoreFound, together with that call's exception.
     */
    private void loadNearestStore() throws Exception {
        Store store = findNearestStore();
        AsyncLoader.loadOnUIThread((i) -> onStoreFound(store, i));
    }

    /**
     * Completion of the store load. It only hides the spinner; showing the location button is left
     * to onStoreFound.
     */
    private void onStoreLoadError(Exception e) {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    private void startOrderWithStore(Store store) {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        // The callback only dismisses the dialog, whether or not the order started.
        OrderStarter.newOrder(getActivity(), store, (success) -> LoadingDialog.dismiss(), false);
    }

    /**
     * Cancels a running lookup first, so only the newest result reaches onStoreFound.
     */
    private void requestLocation() {
        cancelStoreLoad();
        storeSubscription = AsyncLoader.load(() -> loadNearestStore(), e -> onStoreLoadError(e));
    }

    private void cancelLoads() {
        cancelLocationLoad();
        cancelStoreLoad();
    }

    private void cancelStoreLoad() {
        if (storeSubscription != null && !storeSubscription.isUnsubscribed()) {
            storeSubscription.unsubscribe();
        }
    }

    private void cancelLocationLoad() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    /**
     * Runs once permission is in place. It swaps the location button for the spinner and restarts
     * the fetch, cancelling one still running.
     */
    void refreshLocation() {
        binding.locationButton.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        cancelLocationLoad();
        locationSubscription = AsyncLoader.load(() -> fetchUserLocation(), e -> onLocationFetched(e));
    }

    void openLocationSettings() {
        NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
    }

    /**
     * Called when permission is refused and no rationale should be shown; it leaves the view as it
     * is.
     */
    void onLocationPermissionDenied() {
    }

    void showLocationButton() {
        binding.locationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitle() {
        return getString(R.string.order);
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    void selectStore() {
        storeListener.onSelectStore();
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    /**
     * A parent that does not implement OnSelectStoreListener makes this throw a ClassCastException
     * whose message names the parent.
     */
    public void onAttachToParentFragment(BaseFragment fragment) {
        try {
            storeListener = (OnSelectStoreListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implement OnStartOrderListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // contentView is reused when already set, so inflation, listeners, the parent link and the
        // permission request happen only on the first call.
        if (contentView == null) {
            binding = FragmentOrderWelcomeBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            binding.progressBar.setIndeterminate(true);
            binding.locationButton.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
            onAttachToParentFragment((BaseFragment) getParentFragment());
            WelcomeLocationPermissions.requestLocationPermission(this);
            binding.storeButton.setOnClickListener((view) -> onStoreButtonClick(view));
            binding.locationButton.setOnClickListener((view) -> onLocationButtonClick(view));
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Stops both loads, so their callbacks do not run against a view being torn down.
        cancelLoads();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to WelcomeLocationPermissions, which acts only on request code 5.
        WelcomeLocationPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("order_welcome_screen");
    }
}
