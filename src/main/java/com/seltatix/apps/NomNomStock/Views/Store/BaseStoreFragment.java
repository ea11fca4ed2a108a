/*
 * Base for store fragments that reads its settings from the fragment's arguments bundle: order
 * type, delivery address and whether the screen is being used to pick a store. Each getter falls
 * back to Unknown, null or false when no arguments were set. The bottom bar is shown only when not
 * selecting a store.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;

import org.parceler.Parcels;

public abstract class BaseStoreFragment extends BaseDashboardFragment {

    public DeliveryMode getOrderType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return DeliveryMode.fromString(bundle.getString("orderType"));
        }
        return DeliveryMode.Unknown;
    }

    public DeliveryAddress getDeliveryAddress() {
        if (getArguments() != null) {
            // The address is stored wrapped by Parceler under deliveryAddress, so it is unwrapped
            // back into a DeliveryAddress here.
            return Parcels.unwrap(getArguments().getParcelable("deliveryAddress"));
        }
        return null;
    }

    public boolean isSelectingStore() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("IsSelectingStoreKey");
        }
        return false;
    }

    @Override
    public boolean isBottomBarVisible() {
        return !isSelectingStore();
    }
}
