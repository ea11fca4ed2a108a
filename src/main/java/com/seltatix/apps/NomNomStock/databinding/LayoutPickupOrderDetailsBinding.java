/*
 * Binds the views of the pickup-order details layout, a RelativeLayout root with two LinearLayout,
 * six NomNomTextView and three NomNomButton children. inflate loads
 * R.layout.layout_pickup_order_details and passes the root to bind. bind finds all eleven children
 * by id and builds the holder through the private constructor, or throws NullPointerException
 * naming the first id that is absent. The holder keeps only final references and no other state.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class LayoutPickupOrderDetailsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout. Callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field is found by its own id anywhere under the root. The binding does not record which
     * container a button or text sits in.
     */
    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final NomNomButton callRestaurantBtn;

    @NonNull
    public final NomNomTextView counterText;

    @NonNull
    public final NomNomButton directionBtn;

    @NonNull
    public final LinearLayout orderContainer;

    @NonNull
    public final NomNomTextView orderReadyHeader;

    @NonNull
    public final NomNomTextView orderReadyTime;

    @NonNull
    public final NomNomTextView storeAddress;

    @NonNull
    public final NomNomTextView storeInfoHeader;

    @NonNull
    public final NomNomTextView storeName;

    @NonNull
    public final NomNomButton uberBtn;

    /**
     * Private, so instances come only from bind, which checks every lookup before calling it.
     */
    private LayoutPickupOrderDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnContainer, @NonNull NomNomButton callRestaurantBtn,
            @NonNull NomNomTextView counterText, @NonNull NomNomButton directionBtn,
            @NonNull LinearLayout orderContainer, @NonNull NomNomTextView orderReadyHeader,
            @NonNull NomNomTextView orderReadyTime, @NonNull NomNomTextView storeAddress,
            @NonNull NomNomTextView storeInfoHeader, @NonNull NomNomTextView storeName,
            @NonNull NomNomButton uberBtn) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.callRestaurantBtn = callRestaurantBtn;
        this.counterText = counterText;
        this.directionBtn = directionBtn;
        this.orderContainer = orderContainer;
        this.orderReadyHeader = orderReadyHeader;
        this.orderReadyTime = orderReadyTime;
        this.storeAddress = storeAddress;
        this.storeInfoHeader = storeInfoHeader;
        this.storeName = storeName;
        this.uberBtn = uberBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, already typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static LayoutPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. The returned root has no parent, so the caller
        // must add getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller asked. The parent, if any, only shapes
        // the root's layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_pickup_order_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null. In that
            // case bind is never reached.
            parent.addView(root);
        }
        // The root is already attached when bind runs, so a missing child still leaves it inside
        // parent.
        return bind(root);
    }

    /**
     * Lookups run in alphabetical field order, and only the first failure is reported. For
     * example, if both storeName and uberBtn are absent, the message names storeName because it is
     * checked first.
     */
    @NonNull
    public static LayoutPickupOrderDetailsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.btnContainer;
            LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.callRestaurantBtn;
            NomNomButton callRestaurantBtn = ViewBindings.findChildViewById(rootView, id);
            if (callRestaurantBtn == null) {
                break missingId;
            }

            id = R.id.counterText;
            NomNomTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.directionBtn;
            NomNomButton directionBtn = ViewBindings.findChildViewById(rootView, id);
            if (directionBtn == null) {
                break missingId;
            }

            id = R.id.orderContainer;
            LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderContainer == null) {
                break missingId;
            }

            id = R.id.orderReadyHeader;
            NomNomTextView orderReadyHeader = ViewBindings.findChildViewById(rootView, id);
            if (orderReadyHeader == null) {
                break missingId;
            }

            id = R.id.orderReadyTime;
            NomNomTextView orderReadyTime = ViewBindings.findChildViewById(rootView, id);
            if (orderReadyTime == null) {
                break missingId;
            }

            id = R.id.storeAddress;
            NomNomTextView storeAddress = ViewBindings.findChildViewById(rootView, id);
            if (storeAddress == null) {
                break missingId;
            }

            id = R.id.storeInfoHeader;
            NomNomTextView storeInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoHeader == null) {
                break missingId;
            }

            id = R.id.storeName;
            NomNomTextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.uberBtn;
            NomNomButton uberBtn = ViewBindings.findChildViewById(rootView, id);
            if (uberBtn == null) {
                break missingId;
            }

            // Reached only after all eleven lookups return non-null. The RelativeLayout cast comes
            // last, so a wrong root type shows up as ClassCastException only for a layout whose
            // children are otherwise complete.
            return new LayoutPickupOrderDetailsBinding((RelativeLayout) rootView, btnContainer,
                callRestaurantBtn, counterText, directionBtn, orderContainer, orderReadyHeader,
                orderReadyTime, storeAddress, storeInfoHeader, storeName, uberBtn);
        }
        // Resolves the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
