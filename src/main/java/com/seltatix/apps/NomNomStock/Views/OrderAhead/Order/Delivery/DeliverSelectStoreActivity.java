/*
 * Finds stores that can deliver to the address passed in by show, then lets the user pick one.
 * onCreate inflates the binding and starts loadNearbyStores, which geocodes the address, fetches
 * nearby stores with their hours for deliverMode, and hands the list to showStoreResults. That
 * method picks one of three outcomes. With no stores, it offers pick-up or leaving; with stores
 * but none open now, it offers scheduling ahead, pick-up or leaving; otherwise it shows a list
 * through DeliveryStoreAdapter. The address travels in the launch bundle under the key
 * "deliveryAddress", written by show and read back by getDeliveryAddress.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityDeliverSelectStoreBinding;

import org.parceler.Parcels;

import java.util.List;

public class DeliverSelectStoreActivity extends BaseActivity {
    /**
     * Shared with DeliveryStoreViewHolder, which passes it to each StoreView; its val also picks
     * the schedule checked in allStoresClosed, so changing it changes filtering, open-now checks
     * and row display together.
     */
    public static final DeliveryMode deliverMode = DeliveryMode.Dispatch;
    private ActivityDeliverSelectStoreBinding binding;

    /**
     * A store counts as closed if it has no schedule or its deliverMode schedule is not open now,
     * and one open store makes this return false. An empty list returns true, but showStoreResults
     * tests for empty before calling this.
     */
    private boolean allStoresClosed(List<Store> storeSchedules) {
        for (Store store : storeSchedules) {
            if (store.isStoreScheduleAvailable() && store.getStoreSchedule(deliverMode.val).isOpenNow()) {
                return false;
            }
        }
        return true;
    }

    private void loadNearbyStores() {
        // This dialog is dismissed only in the completion block below, which also passes any
        // exception from the geocoding or store lookup to showErrorAlert.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {

                LocationBounds loc = UserLocation.geocodeLocation(getDeliveryAddress().getCompleteAddress(), DeliverSelectStoreActivity.this);
                List<Store> filteredStores = NomNomUtils.filterAndGetHoursForStores(StoreService.sharedInstance().storesNearLocation(loc.getLocation(), DataOrigin.OriginalData).stores, deliverMode);


                // The filtered list goes back through loadOnUIThread, so showStoreResults, which
                // touches views, runs from that call rather than directly inside this block.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        onStoresLoaded(DeliverSelectStoreActivity.this, filteredStores);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    NomNomUtils.showErrorAlert(DeliverSelectStoreActivity.this, error);
                }
            }
        });

    }

    private static void onStoresLoaded(DeliverSelectStoreActivity activity, List<Store> stores) {
        activity.showStoreResults(stores);
    }

    /**
     * Hides the count message first, and only showStores makes it visible again. The empty check
     * must come before allStoresClosed. For example, three stores where one is open now go
     * straight to the list, closed ones included.
     */
    private void showStoreResults(List<Store> stores) {
        binding.storesFoundMessage.setVisibility(View.GONE);
        if (stores.isEmpty()) {
            // The empty case logs the delivery-unavailable event with the full address and the
            // same message text the alert shows.
            Analytics.getInstance().trackDeliveryUnavailable(getDeliveryAddress().getCompleteAddress(), "", "", getString(R.string.noStoreToDeliverAtAddress));
            NomNomAlertViewUtils.showAlert(this,
                    getString(R.string.noStoreToDeliverAtAddress),
                    null,
                    getString(R.string.switchPickUp),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeliverSelectStoreActivity.onSwitchToPickUp(DeliverSelectStoreActivity.this);
                        }
                    },
                    getString(R.string.confirmationCancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false);
        } else if (allStoresClosed(stores)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.closedForDelivery);
            alert.setMessage(R.string.notStoreForDelivery);
            // Scheduling ahead lists the same closed stores, and choosing one goes through
            // DeliveryStoreViewHolder to OrderTimingActivity.
            alert.setPositiveButton(R.string.scheduleForFuture, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showStoresForFuture(DeliverSelectStoreActivity.this, stores);
                    dialog.dismiss();
                }
            });
            alert.setNegativeButton(R.string.confirmationCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            alert.setNeutralButton(R.string.switchPickUp, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DeliverSelectStoreActivity.onSwitchToPickUp(DeliverSelectStoreActivity.this);
                }
            });
            alert.show();
        } else {
            showStores(stores);
        }
    }

    private static void showStoresForFuture(DeliverSelectStoreActivity activity, List<Store> stores) {
        activity.showStores(stores);
    }

    private static void onSwitchToPickUp(DeliverSelectStoreActivity activity) {
        activity.finishWithPickUp();
    }

    /**
     * Sends the "openPickUpFragment" broadcast before finishing, so a receiver registered for that
     * name can switch to pick-up.
     */
    private void finishWithPickUp() {
        NomNomNotificationManager.sendBroadcast(this, "openPickUpFragment");
        finish();
    }

    private void showStores(List<Store> stores) {
        binding.storesFoundMessage.setVisibility(View.VISIBLE);
        // The store count fills the format string, so with 3 stores the placeholder becomes 3.
        String message = String.format(getString(R.string.deliveryStoreFound), stores.size());
        binding.storesFoundMessage.setText(message);

        DeliveryStoreAdapter deliveryStoreAdapter = new DeliveryStoreAdapter(this, stores);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(deliveryStoreAdapter);
    }

    /**
     * Wraps the address with Parceler under "deliveryAddress", and getDeliveryAddress must read
     * the same key.
     */
    public static void show(Activity activity, DeliveryAddress deliveryAddress) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        TransitionManager.startActivity(activity, DeliverSelectStoreActivity.class, bundle);
    }

    public DeliveryAddress getDeliveryAddress() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("deliveryAddress"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadNearbyStores, because showStoreResults and showStores
        // write to its views.
        binding =ActivityDeliverSelectStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.selectAStore));
        loadNearbyStores();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen logs the screen view again.
        Analytics.getInstance().trackScreen("delivery_select_store_screen");
    }
}
