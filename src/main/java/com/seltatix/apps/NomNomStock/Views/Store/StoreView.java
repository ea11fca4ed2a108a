/*
 * Shows one store as a row: name, address, distance in miles, and the order type with its hours.
 * The child views are looked up once in onFinishInflate, so update may only be called on a view
 * inflated from a layout that contains those ids. update fills the text, hides both tags, shows
 * the distance only when it is positive, and then fills the order row from the store's schedule
 * for the given delivery mode.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

public class StoreView extends RelativeLayout {
    /**
     * Read only in onFinishInflate, so setting it after inflation does not change the tags; update
     * hides both tags regardless.
     */
    boolean showStoreDetails = true;
    TextView storeNameView, storeAddressView, distanceView, milesLabelView,
            orderTypeView, orderHoursView;
    ImageView orderingTagView, paymentTagView;
    LinearLayout orderTypeLayout;

    Store currentStore;

    public StoreView(Context context) {
        super(context);
    }

    public StoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getShowStoreDetails() {
        return this.showStoreDetails;
    }

    public void setShowStoreDetails(boolean isShow) {
        this.showStoreDetails = isShow;
    }

    public Store getStore() {
        return currentStore;
    }

    public void setStore(Store store) {
        currentStore = store;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        storeNameView = (TextView) findViewById(R.id.storeName);
        storeAddressView = (TextView) findViewById(R.id.storeAddress);
        distanceView = (TextView) findViewById(R.id.distance);
        orderingTagView = (ImageView) findViewById(R.id.orderingTag);
        paymentTagView = (ImageView) findViewById(R.id.paymentTag);
        milesLabelView = (TextView) findViewById(R.id.milesLabel);
        orderTypeView = (TextView) findViewById(R.id.orderType);
        orderHoursView = (TextView) findViewById(R.id.orderHours);
        orderTypeLayout = (LinearLayout) findViewById(R.id.orderTypeLayout);
        if (!showStoreDetails) {
            paymentTagView.setVisibility(GONE);
            orderingTagView.setVisibility(GONE);
        }
    }

    private void updateOrderInfo(DeliveryMode orderType) {
        // Unknown hides the whole order row, so the convenience update overload never shows hours.
        if (orderType.equals(DeliveryMode.Unknown)) {
            orderTypeLayout.setVisibility(GONE);
            return;
        }
        else {
            orderTypeLayout.setVisibility(VISIBLE);
        }
        String type = NomNomUtils.getOrderDescription(currentStore, orderType);
        // An empty description leaves the row visible without changing its text.
        if(!type.isEmpty()) {
            // A mode the store does not support shows a formatted "not supported" line and clears
            // the hours.
            if (!NomNomUtils.storeSupportsDeliveryMode(currentStore, orderType)) {
                orderTypeView.setText(String.format(getContext().getString(R.string.storeOrderTypeNotSupported), type));
                orderHoursView.setText("");
                return;
            }

            orderTypeView.setText(type + ":");
            StoreSchedule schedule = currentStore.getStoreSchedule(orderType.val);
            // A missing schedule or one without hours shows the no-hours text instead of timings.
            if (schedule == null || !schedule.hasSchedule()) {
                orderHoursView.setText(getContext().getString(R.string.storeNoHours));
                return;
            }

            String hours = schedule.getImmediateStoreOpenTimingsAlternative(orderType);
            // Empty timings are shown as closed.
            if (hours.isEmpty()) {
                hours = getContext().getString(R.string.storeClosed);
            }
            orderHoursView.setText(hours);
        }
    }

    public void update(Store store, Location location, Constants.StoreType storeType, DeliveryMode orderType) {
        currentStore = store;
        storeNameView.setText(store.getName());
        storeAddressView.setText(store.getAddress().getDescription());
        // Tags are hidden on every update, whatever showStoreDetails holds.
        hideTags();

        double miles = store.milesToLocation(location);
        // A distance of 3.456 miles is shown through FormatterMap with at least two fraction
        // digits. A result of 0 or less hides the miles label and clears the distance text.
        if (miles > 0) {
            milesLabelView.setVisibility(VISIBLE);
            distanceView.setText(FormatterMap.getStringWithMinFractionDigits(miles, 2));
        }
        else {
            milesLabelView.setVisibility(GONE);
            distanceView.setText("");
        }

        updateOrderInfo(orderType);
    }

    public void update(Store store, Location location) {
        // Passes no store type and Unknown mode, so only name, address and distance are shown.
        update(store, location, null, DeliveryMode.Unknown);
    }

    private void hideTags() {
        orderingTagView.setVisibility(GONE);
        paymentTagView.setVisibility(GONE);
    }
}
