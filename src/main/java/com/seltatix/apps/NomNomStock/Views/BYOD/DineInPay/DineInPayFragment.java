/*
 * Runs the dine-in pay screen. Its single button checks the camera permission and then opens a
 * ZXing QR scan through CustomScannerActivity. The error views are shown when the scan result
 * comes back empty or cannot be parsed. One broadcast receiver, registered on the application
 * context when the view is first built and unregistered in onDestroy, turns notification actions
 * into navigation to the store home, a delayed move to the reward option, or a refresh of the
 * pending-update flag. A separate path reads the device location in an AsyncLoader task, stores it
 * in StoreHomeFragment.userLocation and then loads nearby stores. In each outcome of that store
 * lookup, the shared loading dialog is dismissed on the UI thread.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.DineInPay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomBaseFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentDineInPayBinding;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import rx.Subscription;

import com.google.zxing.integration.android.IntentResult;

public class DineInPayFragment extends BaseDashboardFragment implements View.OnClickListener {
    /**
     * Set by fetchNearbyStores inside the AsyncLoader.load task. It stays null until a lookup
     * succeeds, and it keeps its previous value when a lookup throws.
     */
    StoresAndRegion nearbyStores;
    private final BYODStore byodStore = new BYODStore();
    private FragmentDineInPayBinding binding;
    /**
     * True when the last check found DashboardActivity inactive. onResume repeats the check only
     * while this is true.
     */
    boolean pendingUpdate = false;

    Subscription subscription;

    View rootView;

    /**
     * One receiver instance serves all four registered actions. Actions are tested in order, and
     * any other action is ignored.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, "openPickUpFragment")) {
                navigateToOrderType(DeliveryMode.Pickup);
            } else if (NomNomNotificationManager.isIntentActionEqual(intent,getString(R.string.braodcast_reward))) {
                navigateToRewardOption();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val) ||
                    NomNomNotificationManager.isIntentActionEqual(intent, "NewBasketUpdate")) {
                updateActivityActiveState();
            }
        }
    };

    protected View.OnClickListener getOnClickListener() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, binding and receiver registration are built once per fragment instance and
        // reused when the view is requested again. This keeps the single registration matched with
        // the single unregister in onDestroy.
        if (rootView == null) {
            binding = FragmentDineInPayBinding.inflate(inflater,container,false);
            rootView=binding.getRoot();
            registerBroadcastReceivers();
            enableAccessibility(true);
            setupViews();
            updateActivityActiveState();
        }
        return rootView;
    }

    protected boolean isToolbarEnabled()
    {
        return  false;
    }

    private void setupViews() {
        binding.btnScanCode.setOnClickListener(this);
        // Error views start visible only when the arguments carry "isErrorEnable" as true. With no
        // arguments, they stay hidden.
        setQrCodeErrorVisible(getErrorEnabledArgument());
    }

    private boolean getErrorEnabledArgument() {
        if (getArguments() != null) {
            return getArguments().getBoolean("isErrorEnable");
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the scan button is handled; clicks on other views do nothing.
        if (view.equals(binding.btnScanCode)) {
            requestCameraPermissionAndScan();
            // The error is hidden after each tap, whether or not the scanner actually opened.
            setQrCodeErrorVisible(false);
        }
    }

    private void requestCameraPermissionAndScan() {
            int permissionCamera = ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA);
            // A denied permission leads to the settings dialog rather than the scanner. Any other
            // result starts the scan directly.
            if (permissionCamera == PackageManager.PERMISSION_DENIED) {
                showCameraPermissionDialog();
            }

            else{
                startQRActivity();
            }
    }
    private boolean isActivityAttached() {
        Activity activity = getActivity();
        // Attached means the host activity exists and is not finishing. Navigation triggered by
        // broadcasts or delays is guarded by this check.
        return activity != null && !activity.isFinishing();
    }


    private void fetchNearbyStores() {
        // Without a stored location, no store lookup runs. The dialog is dismissed and a GPS error
        // alert is shown on the UI thread.
        if (StoreHomeFragment.userLocation == null) {
            AsyncLoader.loadOnUIThread(o -> {
                LoadingDialog.dismiss();
                if (getActivity() != null)
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
            });
            return;
        }

        // The stored coordinates are copied into an android Location, the type
        // storesNearUserLocation takes. The provider name is only a label.
        Location currentLocation = new Location("Location");
        currentLocation.setLongitude(StoreHomeFragment.userLocation.getLongitude());
        currentLocation.setLatitude(StoreHomeFragment.userLocation.getLatitude());

        try {
            // On success, only the dialog is dismissed. Any exception instead shows an alert with
            // the generic error title.
            nearbyStores = StoreService.sharedInstance().storesNearUserLocation(currentLocation, DataOrigin.OriginalData);
            AsyncLoader.loadOnUIThread(o -> LoadingDialog.dismiss());
        } catch (Exception e) {
            AsyncLoader.loadOnUIThread(o -> {
                LoadingDialog.dismiss();
                if (getActivity() != null)
                    NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.error_title));
            });
        }
    }


    private void navigateToRewardOption() {

        // A Handler built without arguments uses the looper of the calling thread. The 500 ms
        // delay runs the navigation later on that same thread.
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Attachment is checked again when the delayed task runs, because the activity may
                // have finished during the delay.
                if (isActivityAttached()) {
                    Navigation.findNavController(getActivity(), R.id.dashboard_container).navigate(R.id.action_dine_in_pay_to_reward_option);
                }
            }
        }, 500);

    }

    private void registerBroadcastReceivers() {
        // These four actions must match the cases tested in the receiver's onReceive.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, "openPickUpFragment");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, "NewBasketUpdate");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, getString(R.string.braodcast_reward));
    }

    private void updateActivityActiveState() {
        // The host must be an attached DashboardActivity; otherwise the cast or the call throws.
        if (!((DashboardActivity) getActivity()).isActivityActive()) {
            pendingUpdate = true;
        } else {
            pendingUpdate = false;

        }
    }

    private void showCameraPermissionDialog() {
        // The dialog cannot be cancelled, so the user has to pick Cancel or Settings.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .create();
        alertDialog.setTitle(getResources().getString(R.string.error_title));
        alertDialog.setMessage(getResources().getString(R.string.permission_error_message));
        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.settings),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Settings closes the dialog and hands this fragment to
                    // DineInPayPermissions.openSettings.
                    DineInPayPermissions.openSettings(this);
                });
        alertDialog.show();
        // AlertDialog creates its buttons only during show(), so getButton and setAllCaps must
        // come after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }


    private void navigateToOrderType(DeliveryMode deliveryMode) {
        if (isActivityAttached()) {
            NavController navController = Navigation
                    .findNavController(getActivity(), R.id.dashboard_container);

            //Disable Accessibility Control
            enableAccessibility(false);

            Bundle bundle = new Bundle();
            // The delivery mode value travels under the key "orderType". Navigation happens only
            // with the Alternative store list layout. With any other layout, the method ends after
            // accessibility is turned off.
            bundle.putString("orderType", deliveryMode.val);
            if (Constants.storeListViewType == Constants.StoreUIViewType.Alternative)
                navController.navigate(R.id.action_orderFragment_to_storeHomeAlt, bundle);


        }
    }


    private void cancelLocationSubscription() {
        // Only a live subscription is unsubscribed. A null or already finished one is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static DineInPayFragment getInstance() {
        return new DineInPayFragment();
    }

    void loadUserLocationAndStores() {
        if (UserLocation.isLocationServiceEnabled(getActivity())) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            // Any earlier lookup is cancelled before a new one starts, so the field always holds
            // the latest task.
            cancelLocationSubscription();
            subscription = AsyncLoader.load(() -> {
                // This writes the shared static location that fetchNearbyStores reads next. A null
                // result there leads to the GPS error alert.
                StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(getActivity());
                fetchNearbyStores();
            });
        } else {
            // With location services off, the settings screen opens and no loading dialog is
            // shown.
            NomNomLocationServices.openSettingsScreenWithMessage(getActivity());
            return;
        }

    }

    void launchQrScanner() {
        startQRActivity();
    }




    @Override
    public void clearChildFragments() {
        try {
            // With a basket present, the child back stack is popped to the "menuFragment" entry;
            // flag 0 keeps that entry. executePendingTransactions applies the pop at once so the
            // tag lookup sees the result. If no menu fragment remains, this fragment refreshes
            // itself.
            if (CheckoutService.sharedInstance().getBasket() != null) {
                FragmentManager fm = getChildFragmentManager();
                fm.popBackStack("menuFragment", 0);
                fm.executePendingTransactions();
                NomNomBaseFragment menuFragment = (BaseFragment) fm.findFragmentByTag("menuFragment");
                if (menuFragment != null) {
                    menuFragment.updateFragmentView();
                } else {
                    updateFragmentView();
                }
            } else {

                // Without a basket, the base class handling is used instead.
                super.clearChildFragments();
            }
        } catch (Exception e) {

        }
    }


    protected int getDashboardTabId() {
        return 8;
    }

    @Override
    public void enableAccessibility(boolean enable) {
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderTypeHeader);
    }

    /**
     * The argument is a boxed Boolean, so passing null throws when it is unboxed. Both error views
     * always change together.
     */
    public void setQrCodeErrorVisible(Boolean error) {
        if (error) {
            binding.imgErrorCode.setVisibility(View.VISIBLE);
            binding.llErrorQrCodeLabel.setVisibility(View.VISIBLE);
        } else {
            binding.imgErrorCode.setVisibility(View.GONE);
            binding.llErrorQrCodeLabel.setVisibility(View.GONE);
        }

    }

    public void startQRActivity() {
        // The integrator is built from the host activity, so the result returns to that activity's
        // onActivityResult.
        com.google.zxing.integration.android.IntentIntegrator intentIntegrator = new com.google.zxing.integration.android.IntentIntegrator

                (getActivity());
        // The scan is limited to QR codes, uses an empty prompt and camera 0, runs silently, and
        // keeps the barcode image in the result.
        intentIntegrator.setDesiredBarcodeFormats(com.google.zxing.integration.android.IntentIntegrator.QR_CODE);
        intentIntegrator.setPrompt("");
        intentIntegrator.setCaptureActivity(CustomScannerActivity.class);
        intentIntegrator.setCameraId(0);
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            IntentResult result =
                    com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A null result means the request code was not the scanner's. Null contents means
            // nothing was read. Both cases show the error, while a successful scan changes nothing
            // on this screen.
            if (result == null || result.getContents() == null) {
                setQrCodeErrorVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setQrCodeErrorVisible(true);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering uses the same application context and receiver that
        // registerBroadcastReceivers used.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are forwarded to DineInPayPermissions together with
        // this fragment.
        DineInPayPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The activity state is checked again only when the previous check deferred the update.
        if (pendingUpdate) {
            updateActivityActiveState();
        }
    }
}
