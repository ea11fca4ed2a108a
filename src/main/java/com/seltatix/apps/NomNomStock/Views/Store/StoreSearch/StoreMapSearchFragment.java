/*
 * Shows the parent search fragment's found stores as map markers, with a detail card for a tapped
 * store and a button that searches the visible area. onCreateView inflates once, adds a
 * SupportMapFragment from a posted Runnable, registers for store broadcasts and prepares the
 * hidden detail card. Once onMapReady stores the map, updateMap moves the camera to the parent's
 * region, redraws the markers and refreshes the open card. Broadcasts repeat this, except
 * search-started, which only hides the card. Marker and map taps come back through
 * StoreIconStateHandler to onMarkerSelected and onMapClick, and the parent is cast to
 * StoreSearchFragment.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.ImageLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreIconStateHandler;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.HashMap;
import java.util.List;

public class StoreMapSearchFragment extends BaseStoreFragment implements OnMapReadyCallback, StoreIconStateHandler.MarkerClickListener, GoogleMap.OnMapClickListener {
    /**
     * Null until onMapReady; searchThisAreaClicked and updateMap check it, and the helpers they
     * call are only reached after that check.
     */
    private GoogleMap map;
    /**
     * Store shown in the detail card, kept so updateMap can redraw the card after data changes; a
     * map tap clears it.
     */
    private Store selectedStore;
    @BindView(R.id.searchThisArea)
    Button searchThisArea;
    /**
     * Stays null when setupStoreDetail finds no parent fragment, which refreshSelectedStore checks
     * for.
     */
    StoreItemViewHolder itemViewHolder;

    public static StoreMapSearchFragment getInstance(boolean isSelectingStore, DeliveryMode orderType) {
        StoreMapSearchFragment fragment = new StoreMapSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsSelectingStoreKey", isSelectingStore);
        bundle.putString("orderType", orderType.val);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int getToolbarMode() {
        // Mode value expected by BaseStoreFragment for a child page without its own toolbar
        return 8;
    }

    protected boolean isMapFragment() {
        return true;
    }

    @Override
    public String getTitle() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_store_map_search, container, false);
            // The map fragment is attached on a later looper pass, so the map is not available yet
            // when onCreateView returns.
            addMapFragment();
            registerReceivers();
            // setupStoreDetail looks views up through contentView, so it does not depend on the bind
            // below. Only searchThisArea needs bind.
            setupStoreDetail();
            ButterKnife.bind(this, contentView);
            ImageLoader.loadTexture((ImageView) contentView.findViewById(R.id.background));
        }

        return contentView;
    }


    /**
     * Search-started hides the card. StoresUpdated and search-complete both call updateMap, which
     * does nothing until the map is ready.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) return;
            if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastStoreSearchStarted))) {
                setStoreDetailVisible(false);
            } else {
                updateMap();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }


    @OnClick(R.id.searchThisArea)
    void searchThisAreaClicked() {
        StoreSearchFragment fragment = (StoreSearchFragment) getParentFragment();
        if (map == null || fragment == null) return;

        // Sends the camera's current visible rectangle to the parent, so the searched area matches
        // what is on screen.
        LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
        fragment.findStoresNearRegion(latLngBounds);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is drawn here because broadcasts received before the map existed returned early
        // from updateMap.
        map = googleMap;
        updateMap();
    }


    private void setStoreDetailVisible(boolean value) {
        View storeDetailView = contentView.findViewById(R.id.storeDetail);
        if (value) {
            storeDetailView.setVisibility(View.VISIBLE);
        } else {
            storeDetailView.setVisibility(View.GONE);
        }
    }


    private void addMapFragment() {
        // A Handler with zero delay runs the body on a later pass of the current thread's looper,
        // after onCreateView has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getChildFragmentManager();
                // Reuses a map fragment already registered under this tag in the child manager, so
                // a repeated run adds no duplicate.
                SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentByTag("StoreMapSearchFragment");
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.storeMapFragmentContainer, mapFragment, "StoreMapSearchFragment");
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The commit is skipped while the activity is finishing.
                        // executePendingTransactions applies it at once so the fragment is
                        // attached before getMapAsync.
                        if (!activity.isFinishing()) {
                            fragmentTransaction.commit();
                            fragmentManager.executePendingTransactions();
                        }
                    }
                }
                // The map is requested even when no commit happened, and onMapReady receives it.
                mapFragment.getMapAsync(StoreMapSearchFragment.this);
            }
        }, 0);

    }

    @Override
    public void onMapClick(LatLng latLng) {
        selectedStore = null;
        setStoreDetailVisible(false);
    }

    @Override
    public void onMarkerSelected(Store store) {
        selectedStore = store;
        // The user location is taken from the static field of whichever home fragment matches the
        // configured list view type.
        Location currentLocation = (Constants.storeListViewType == Constants.StoreUIViewType.Alternative) ?
                StoreHomeAlternativeFragment.userLocation : StoreHomeFragment.userLocation;
        itemViewHolder.invalidate(store, currentLocation);
        setStoreDetailVisible(true);
    }

    /**
     * The handler is not stored here; it receives the marker lookup and the map, with this
     * fragment as the listener for both marker and map taps.
     */
    private void setupMarkerHandler(HashMap<String, Store> markerStoreMap) {
        StoreIconStateHandler markerHandler = new StoreIconStateHandler(markerStoreMap, map);
        markerHandler.setMarkerClickListener(this);
        markerHandler.setMapClickListener(this);
    }

    private void setupStoreDetail() {
        BaseStoreFragment parentFragment = (BaseStoreFragment) getParentFragment();
        if (parentFragment == null) return;

        View storeDetailView = contentView.findViewById(R.id.storeDetail);
        itemViewHolder = new StoreItemViewHolder(parentFragment, getActivity(), storeDetailView, Constants.StoreType.Search);
        storeDetailView.setVisibility(View.GONE);
    }

    private void addMarkers(List<Store> stores) {
        // All markers are cleared before the null check, so a null list leaves the map empty.
        map.clear();
        if (stores == null) return;
        HashMap<String, Store> markerStoreMap = new HashMap<>();
        for (Store store : stores) {
            BitmapDescriptor markerIcon = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(store));
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(markerIcon);
            Marker marker = map.addMarker(markerOptions);
            marker.setTitle(store.getName());
            // Stores are keyed by "latitude_longitude" so a tapped marker can be mapped back to its store
            markerStoreMap.put(store.getLatitude() + "_" + store.getLongitude(), store);
        }
        setupMarkerHandler(markerStoreMap);
    }

    private void registerReceivers() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.StoresUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, getString(R.string.broadcastStoreSearchComplete));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, getString(R.string.broadcastStoreSearchStarted));
    }


    /**
     * Fits bounds into the full screen width and the screen height reduced by dpToPx(112), with no
     * padding. Example: on a 1080 by 1920 screen where that call returns 336, the bounds are
     * fitted into 1080 by 1584 pixels.
     */
    private void zoomToBounds(LatLngBounds bounds) {
        FragmentActivity activity = getActivity();
        if (bounds == null || activity == null) return;

        Point point = NomNomCoreUtils.getScreenSize(activity);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, point.x, point.y - NomNomUIUtils.dpToPx(112), 0);
        // moveCamera jumps straight to the new position without animating.
        map.moveCamera(cu);
    }

    private void updateMap() {
        StoreSearchFragment fragment = (StoreSearchFragment) getParentFragment();
        if (fragment == null || map == null) return;

        List<Store> stores = fragment.getSearchedStoresList();
        // A null region makes zoomToBounds return, so the camera stays put while the markers are
        // still redrawn.
        LatLngBounds bounds = fragment.getRegion();
        zoomToBounds(bounds);
        addMarkers(stores);

        map.getUiSettings().setMapToolbarEnabled(false);
        refreshSelectedStore();
    }

    /**
     * Redraws the open card with fresh data and the current user location; it does nothing when no
     * store is selected or the card was never created.
     */
    private void refreshSelectedStore() {
        if (selectedStore != null && itemViewHolder != null) {
            Location currentLocation = (Constants.storeListViewType == Constants.StoreUIViewType.Alternative) ?
                    StoreHomeAlternativeFragment.userLocation : StoreHomeFragment.userLocation;
            itemViewHolder.invalidate(selectedStore, currentLocation);
        }
    }

}
