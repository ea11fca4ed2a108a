/*
 * Binds one store row, which must be a StoreView, and handles taps on it. When the fragment is
 * selecting a store, a tap runs a chain of checks: order-ahead support, mode support, existing
 * basket, then schedule. The chain ends at OrderTimingActivity, with a background range check for
 * Delivery mode. Otherwise a tap logs a view event and opens a store detail sheet through the
 * fragment's child fragment manager. invalidate must run before a tap, because onClick and the
 * range check read the store it saves.
 */
package com.seltatix.apps.NomNomStock.Views.Store.ViewHolders;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreAlternativeDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

public class StoreItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Supplies the order mode, the delivery address and the selection state; onClick does nothing
     * while it is null.
     */
    BaseStoreFragment fragment;
    /**
     * Set only by the first constructor; with the second it stays null, which skips the analytics
     * event.
     */
    Constants.StoreType storeType;
    Activity activity;
    boolean showStoreDetails;
    Store store;
    /**
     * Filled by checkRangeAndProceed just before the range check and read later by openOrderTiming
     * for Delivery.
     */
    DeliveryAddress deliveryAddress;
    /**
     * Written on the background thread and read in the UI-thread block posted after it.
     */
    boolean withinRange;
    /**
     * Captured once in setupView. onClick uses this value, while openOrderTiming and
     * checkRangeAndProceed ask the fragment again.
     */
    DeliveryMode orderMode = DeliveryMode.Unknown;
    public StoreItemViewHolder(BaseStoreFragment fragment, Activity activity,View view, Constants.StoreType type) {
        super(view);
        this.fragment = fragment;
        this.activity = activity;
        this.storeType = type;
        setupView(view);
    }

    public StoreItemViewHolder(BaseStoreFragment fragment, Activity activity,View view, boolean showStoreDetails) {
        super(view);
        this.showStoreDetails = showStoreDetails;
        this.fragment = fragment;
        this.activity = activity;
        setupView(view);
    }

    private void setupView(View view){
        view.setOnClickListener(this);
        // This cast fails for any view that is not a StoreView.
        StoreView storeView = (StoreView) view;
        storeView.setShowStoreDetails(this.showStoreDetails);
        orderMode = fragment.getOrderType();
    }

    protected void openOrderTiming(Store store){
        // Delivery passes the saved address; every other mode passes the mode itself.
        if(fragment.getOrderType().equals(DeliveryMode.Delivery)){
            OrderTimingActivity.show(activity,store,deliveryAddress);
        }else{
            OrderTimingActivity.show(activity,store,fragment.getOrderType());
        }

    }

    public void checkRangeAndProceed(){
        DeliveryMode deliveryMode = fragment.getOrderType();
        // Only Delivery needs the range check; any other mode opens the timing screen at once.
        if(!deliveryMode.equals(DeliveryMode.Delivery)){
            openOrderTiming(store);
            return;
        }
        deliveryAddress = fragment.getDeliveryAddress();
        LoadingDialog.show(activity,"Please Wait");
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs off the UI thread, and the alerts below need the UI thread, so they are
                // posted back.
                withinRange = NomNomUtils.deliveryAddressWithinRange(store,deliveryAddress.getCompleteAddress(),activity);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // Checked only after the range result arrives, so a store that neither
                        // delivers nor dispatches gets this alert even when the address is in
                        // range.
                        if (!store.isCanDeliver() && !store.isSupportsDispatch()){
                            NomNomAlertViewUtils.showAlert(activity,activity.getString(R.string.deliveryNotSupportedText));
                            return;
                        }
                        if (!withinRange){
                            NomNomAlertViewUtils.showAlert(activity,activity.getString(R.string.addressNotWithinRange));
                            return;
                        }
                        openOrderTiming(store);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                // Dismisses the dialog opened above and reports any exception thrown by the range
                // check.
                LoadingDialog.dismiss();
                if (error != null){
                    NomNomUtils.showErrorAlert(activity,error);
                }
            }
        });
    }

    public void invalidate(Store store, Location location){
        invalidate(store, location, null);
    }

    @Override
    public void onClick(View view) {
        if (fragment == null) return;
        if (fragment != null && fragment.isSelectingStore()){
            if(!NomNomUtils.isSupportingOrderAhead(store)){
                NomNomAlertViewUtils.showAlert(activity,fragment.getString(R.string.storeNoOrderAhead));
            }else if(!NomNomUtils.storeSupportsDeliveryMode(store,orderMode)){
                String modeText = NomNomUtils.getOrderDescription(store,orderMode);
                NomNomAlertViewUtils.showAlert(activity,String.format(fragment.getString(R.string.storeOrderTypeNotSupported), modeText));
            }else{
                // An existing basket is moved to the chosen store instead of starting a new order,
                // which skips the schedule and range checks.
                if(CheckoutService.sharedInstance().getBasket() != null){
                    NomNomUtils.transferBasket(this.fragment.getActivity(),store);
                }else {
                    // The schedule is looked up for the mode captured at construction; a missing
                    // schedule counts as closed.
                    StoreSchedule storeSchedule = store.getStoreSchedule(orderMode.val);
                    if (storeSchedule != null && (storeSchedule.isOpenNow() || storeSchedule.willOpenToday())) {
                        // A store that is open now or opens later today still stops here if
                        // isClosingSoon(15) is true.
                        if (storeSchedule.isClosingSoon(15)){
                            NomNomAlertViewUtils.showAlert(activity,activity.getString(R.string.storeClosingSoon));
                        }else {
                            checkRangeAndProceed();
                        }
                    } else {
                        NomNomAlertViewUtils.showAlert(activity,activity.getString(R.string.storeScheduleClosed));
                    }

                }
            }
        }else {

            if (this.storeType != null && this.store != null)
            {
                Analytics.getInstance().trackStoreView(this.storeType.toString(), this.store.getStoreId(), this.store.getName());
            }

            // Turns off accessibility on the list before the detail sheet opens over it.
            this.fragment.enableAccessibility(false);

            if (Constants.storeDetailViewType == Constants.StoreUIViewType.NomNom){
                // The third argument is true when the fragment's bottom bar is hidden.
                StoreDetailFragment.show(this.fragment.getChildFragmentManager(),store,!this.fragment.isBottomBarVisible() );
            }else{
                StoreAlternativeDetailFragment.show(this.fragment.getChildFragmentManager(),store,!this.fragment.isBottomBarVisible() );
            }
        }
    }

    /**
     * Saves the store for onClick and redraws the row using the order mode captured at
     * construction; the two-argument overload passes a null type.
     */
    public void invalidate(Store store, Location location,Constants.StoreType type){
        this.store = store;
        StoreView storeView = (StoreView)this.itemView;

        storeView.update(store,location,type,orderMode);
    }

}
