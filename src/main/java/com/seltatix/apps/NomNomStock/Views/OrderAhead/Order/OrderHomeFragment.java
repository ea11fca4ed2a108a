/*
 * Shows the order-type screen where the user picks pickup, curbside, delivery or dine-in. Pickup,
 * curbside and delivery go through navigateToStoreHome with the mode as a bundle argument, while
 * dine-in starts a QR scanner. The dine-in button stays hidden until a background load finds both
 * a remote enabledinein flag and that the static StoreHomeFragment.userLocation lies inside a
 * store geofence, with a loading dialog up meanwhile. That static location is the shared state:
 * the location fetch writes it and the visibility checks read it. Basket broadcasts, registered on
 * first view creation, trigger navigation or an activity-state check that is deferred to onResume
 * while the dashboard is inactive.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import com.google.zxing.integration.android.IntentIntegrator;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SiteCoreIsDineEnable;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan.CustomScannerActivity;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderHomeBinding;

import rx.Subscription;

public class OrderHomeFragment extends BaseDashboardFragment implements View.OnClickListener {
    private FragmentOrderHomeBinding binding;
    public static OrderHomeFragment getInstance() {
        return new OrderHomeFragment();
    }

    /**
     * Result of the last nearby-store lookup in loadNearbyStores; it stays null until a lookup
     * succeeds.
     */
    StoresAndRegion nearbyStores;
    /**
     * Handle for the running location fetch, kept so that refreshLocation can cancel it before
     * starting another, so only one fetch runs at a time.
     */
    Subscription locationSubscription;
    /**
     * Reference point for the curbside distance check in setCurbsideButtonVisility, paired with
     * defaultLongitude.
     */
    double defaultLatitude = 36.604788;
    double defaultLongitude = -77.562911;

    /**
     * Starts as a non-null empty store, so updateDineInVisibility can read isWithinGeoFence even
     * if the lookup in loadDineInAvailability throws before assigning it.
     */
    private BYODStore byodStore = new BYODStore();
    /**
     * Written by the background loaders and read on the UI thread by updateDineInVisibility.
     */
    boolean dineInEnabled;

    /**
     * Set when updateActivityState finds the dashboard inactive, so onResume runs the check again.
     */
    boolean pendingActiveCheck = false;
    //----------------------------------------------------------------------------------------------
    // OVERRIDDEN Methods
    //----------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // The view is built only once and reused when the fragment's view is recreated, so
         // receivers and listeners are not registered twice.
         if (contentView == null) {
             binding = FragmentOrderHomeBinding.inflate(inflater, container, false);
             contentView = binding.getRoot();

            // Registered against the application context; the matching unregister is in onDestroy.
            registerBasketReceivers();  //register receivers for basket notifications

            enableAccessibility(true);

            setClickListeners(); //Set view click listeners here
            updateActivityState();

            // This starts the dine-in availability load, which shows the loading dialog until
            // updateDineInVisibility runs.
            setButtonVisibilities();

            binding.carsideButton.setVisibility(View.VISIBLE);
            binding.dineinButton.setVisibility(View.GONE);
        }

        // Runs on every view creation, not only the first, so permission is re-requested whenever
        // the screen is shown again.
        HomeLocationPermissions.requestLocationPermission(this);
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if(pendingActiveCheck)
            updateActivityState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    public void clearChildFragments() {
        try {
            // With a basket present, the child stack is unwound to the menu instead of being fully
            // cleared.
            if (CheckoutService.sharedInstance().getBasket() != null) {
                //pop back to the menu fragment
                FragmentManager fragmentManager = getChildFragmentManager();
                // Flag 0 pops every entry above the one named "menuFragment" and keeps that entry
                // itself.
                fragmentManager.popBackStackImmediate("menuFragment", 0);
                // Flushes the pop so that findFragmentByTag below sees the resulting stack.
                fragmentManager.executePendingTransactions();

                BaseFragment parentFragment = (BaseFragment) fragmentManager.findFragmentByTag("menuFragment");
                // If no menu fragment is found, this screen refreshes itself instead.
                if (parentFragment != null)
                    parentFragment.updateFragmentView();
                else
                    updateFragmentView();
            } else
                super.clearChildFragments();
        } catch (Exception e) {
            Log.e("OrderHomeFragment", "clearChildFragments failed", e);
        }

    }

    @Override
    public void enableAccessibility(boolean isToEnable) {
        View orderHomeWrapper = binding.orderHomeWrapper;
        if (orderHomeWrapper == null) { 
            return; 
        }
        // Hiding descendants keeps a screen reader from reading this screen while the store screen
        // is shown over it; navigateToStoreHome passes false.
        if (isToEnable)
            orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        else
            orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderTypeHeader);
    }

    private void setClickListeners()
    {
        ((ImageView)contentView.findViewById(R.id.navDrawerIcon)).setOnClickListener(this);

        //pickup button
        binding.pickupButton.setOnClickListener(this);
        binding.dineinButton.setOnClickListener(this);
        binding.carsideButton.setOnClickListener(this);
        binding.deliveryButton.setOnClickListener(this);
    }

    /**
     * Guards navigation against a fragment that is detached or whose activity is closing.
     */
    private boolean isActivityAlive() { //Checks that the activity exists and is not finishing
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.navDrawerIcon) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
            }
        }
        //pickup
        else if (view.equals(binding.pickupButton)) {
            navigateToStoreHome(DeliveryMode.Pickup);
        }
        else if(view.equals(binding.dineinButton)) {
            // Dine-in does not navigate; it opens the QR scanner.
            startQRActivity();
        }
        else if(view.equals(binding.carsideButton)) {
            navigateToStoreHome(DeliveryMode.Curbside);
        }
        else if(view.equals(binding.deliveryButton)) {
            navigateToStoreHome(DeliveryMode.Delivery);
        }
    }

    @Override
    protected boolean isLogoVisible() { return false; }

    @Override
    protected int getToolbarVisibility() { return View.GONE; }

    @Override
    protected View.OnClickListener getTitleListener(){return this;}

    public void setButtonVisibilities() {
            loadButtonVisibilities();
    }

    public void setCurbsideButtonVisility() {

        // Without a known user location the button keeps whatever visibility it had.
        if (StoreHomeFragment.userLocation != null) {

            Location yourLocation = new Location("Location");
            yourLocation.setLatitude(defaultLatitude);
            yourLocation.setLongitude(defaultLongitude);

            AsyncLoader.loadOnUIThread(e -> {
                // For example, 25.0 miles shows the curbside button and 25.1 miles hides it; the
                // limit is inclusive.
                Double distanceInMI = UserLocation.calculateDistanceInMiles(StoreHomeFragment.userLocation, yourLocation);
                if (distanceInMI <= 25) {
                    binding.carsideButton.setVisibility(View.VISIBLE);
                } else {
                    binding.carsideButton.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Does nothing visible without a user location except dismiss the dialog and show the GPS
     * error alert on the UI thread.
     */
    public void setDineInButtonVisibility() throws Exception {

            if (StoreHomeFragment.userLocation != null) {
                try {

                    SiteCoreIsDineEnable sharedInstance = SiteCoreIsDineEnable.sharedInstance();
                    sharedInstance.setUpOkHttpClient(null,null);

                    // Reads the flag synchronously, so this method must not run on the UI thread.
                    dineInEnabled = SiteCoreIsDineEnable.sharedInstance().sendGet(SiteCoreIsDineEnable.siteCoreEndpoint.isDineInEnabled, null).getBoolean("enabledinein");

                } catch (Exception e) {
                    // On failure dineInEnabled keeps its previous value and the availability load
                    // below still runs.
                    LoadingDialog.dismiss();
                }

                // The availability load fetches the flag again and overwrites dineInEnabled before
                // deciding visibility.
                loadButtonVisibilities();

            } else {
                AsyncLoader.loadOnUIThread(e -> {
                    LoadingDialog.dismiss();
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
                });
            }
    }

    private void loadButtonVisibilities() {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        // Runs loadDineInAvailability through AsyncLoader and then hands control to
        // updateDineInVisibility, which also dismisses the dialog shown above.
        AsyncLoader.load(this::loadDineInAvailability, this::updateDineInVisibility);
    }

    /**
     * Requires StoreHomeFragment.userLocation to be set, because both of its coordinates are read
     * without a null check.
     */
    private void loadDineInAvailability() throws Exception {
        dineInEnabled = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.appversion, null).getBoolean("enabledinein");
        byodStore = BYODPaymentController.sharedInstance().restaurantExists(StoreHomeFragment.userLocation.getLatitude(), StoreHomeFragment.userLocation.getLongitude(), "IHOP");
    }

    private void updateDineInVisibility(Exception exception) {
        // Dine-in is shown only when both the remote flag and the geofence result are true; the
        // exception parameter does not affect the outcome.
        if (dineInEnabled && byodStore.isWithinGeoFence) {
            binding.dineinButton.setVisibility(View.VISIBLE);
        }
        else{
            binding.dineinButton.setVisibility(View.GONE);
        }
        LoadingDialog.dismiss();
    }
    private void navigateToStoreHome(DeliveryMode orderType) {
        if(isActivityAlive()) {
            // Navigation is attempted only when the activity is alive; otherwise the tap is
            // ignored.
            NavController navController = Navigation.findNavController(getActivity(), R.id.dashboard_container);
            // Accessibility is switched off before the navigation check, whether or not a
            // navigation follows.
            enableAccessibility(false);
            Bundle bundle = new Bundle();
            // The store list screen receives the mode's val string under the "orderType" key.
            bundle.putString("orderType", orderType.val);
            // Navigation happens only for the alternative store list layout; for any other layout
            // no destination is opened.
            if (Constants.storeListViewType == Constants.StoreUIViewType.Alternative)
                navController.navigate(R.id.action_orderFragment_to_storeHomeAlt, bundle);
        }
    }


    public void startQRActivity(){

        // Built on the activity, so the scan result returns to the activity's onActivityResult
        // rather than to this fragment.
        final IntentIntegrator scanIntegrator = new IntentIntegrator(getActivity());
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        scanIntegrator.setPrompt(""); // message under the scan box
        scanIntegrator.setCaptureActivity(CustomScannerActivity.class);
        scanIntegrator.setCameraId(0);
        scanIntegrator.setBeepEnabled(false); // whether to beep on scan
        scanIntegrator.setOrientationLocked(true);
        scanIntegrator.initiateScan(); // start the scan
    }

    //----------------------------------------------------------------------------------------------
    // Location fetch
    //----------------------------------------------------------------------------------------------
    void refreshLocation() {
        // When location services are off, the settings screen opens instead and no fetch starts.
        if(UserLocation.isLocationServiceEnabled(getActivity())) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            // Cancels any earlier fetch so that its result cannot overwrite the new one.
            cancelLocationLoad();
            locationSubscription = AsyncLoader.load(this::fetchUserLocation);
        }
        else
            NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
    }
    /**
     * Runs off the UI thread; the fetched location is stored in the shared static field, where the
     * curbside and dine-in checks also read it.
     */
    private void fetchUserLocation() throws Exception {
        //fetch the user location
        StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(getActivity());

        loadNearbyStores();
    }

    private void loadNearbyStores() {
        // A failed fetch leaves the location null, and the error alert must be posted to the UI
        // thread.
        if (StoreHomeFragment.userLocation == null) {
            AsyncLoader.loadOnUIThread(e -> handleLocationError((Exception) e));
            return;
        }

        //Load stores near the user's location
        Location yourLocation = new Location("Location");
        // The coordinates are copied into a new Location, so the lookup never receives the shared
        // static object.
        yourLocation.setLongitude(StoreHomeFragment.userLocation.getLongitude());
        yourLocation.setLatitude(StoreHomeFragment.userLocation.getLatitude());

        try {
            nearbyStores = StoreService.sharedInstance().storesNearUserLocation(yourLocation, DataOrigin.OriginalData);
            // Dismissal is posted to the UI thread because this code runs on the loader's thread.
            AsyncLoader.loadOnUIThread(e -> LoadingDialog.dismiss());
        } catch (Exception e) {
            LoadingDialog.dismiss();
        }

    }


    private void handleLocationError(Exception exception) {
        LoadingDialog.dismiss();
        // The alert needs a live activity; if it is detached, only the dialog is dismissed.
        if (getActivity() != null) {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
        }
    }

    private void cancelLocationLoad() {
        // Only a subscription that is still active is unsubscribed; a null or finished one is left
        // alone.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    //----------------------------------------------------------------------------------------------
    // Basket Event fetch
    //----------------------------------------------------------------------------------------------


    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A request to open pickup behaves like tapping the pickup button.
            if (NomNomNotificationManager.isIntentActionEqual(intent, "openPickUpFragment")) {
                navigateToStoreHome(DeliveryMode.Pickup);
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val) ||
                    NomNomNotificationManager.isIntentActionEqual(intent, "NewBasketUpdate")) {
                // Basket creation and update both repeat the activity-state check.
                updateActivityState();
            }
        }
    };

    private void registerBasketReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, "openPickUpFragment");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, "NewBasketUpdate");
    }

    /**
     * Records whether the dashboard activity is inactive, so the check is repeated on resume.
     */
    private void updateActivityState() {
        // The host activity must be a DashboardActivity; any other host makes this cast fail.
        if(!((DashboardActivity)getActivity()).isActivityActive()) {
            pendingActiveCheck = true;
            return;
        }
        pendingActiveCheck = false;
    }
}
