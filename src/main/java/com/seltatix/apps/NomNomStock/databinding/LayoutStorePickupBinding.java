/*
 * Binds the store-pickup layout, a ConstraintLayout root with image, text, button, LinearLayout
 * and plain View children. inflate loads R.layout.layout_store_pickup and passes the root to bind.
 * bind finds each child by id in order and throws NullPointerException naming the first id it
 * cannot find. Unlike the other fields, storeContainer is not looked up: it is the root itself
 * cast to ConstraintLayout, so getRoot() and storeContainer return the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public final class LayoutStorePickupBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. Callers reach it through getRoot, and it
     * is also exposed as storeContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chooseStore;

    @NonNull
    public final TextView pickUpDistance;

    @NonNull
    public final NomNomButton pickUpStartOrder;

    /**
     * The same object as rootView. bind takes it from the root with a cast, not from an id lookup,
     * so it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout storeContainer;

    /**
     * Typed as plain View, like storePickView and storeScheduleClickView, so any view class under
     * these ids passes the lookup without a cast failure.
     */
    @NonNull
    public final View storeDivider;

    @NonNull
    public final ImageView storeFavorite;

    @NonNull
    public final TextView storeHours;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView storePhone;

    @NonNull
    public final View storePickView;

    @NonNull
    public final LinearLayout storeSchedule;

    @NonNull
    public final ImageView storeScheduleButton;

    @NonNull
    public final View storeScheduleClickView;

    @NonNull
    public final TextView storeStreet;

    @NonNull
    public final TextView storeUnavailableOnline;

    /**
     * Private, so instances come only from bind, which passes the root twice: once as rootView and
     * once as storeContainer.
     */
    private LayoutStorePickupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chooseStore, @NonNull TextView pickUpDistance,
            @NonNull NomNomButton pickUpStartOrder, @NonNull ConstraintLayout storeContainer,
            @NonNull View storeDivider, @NonNull ImageView storeFavorite,
            @NonNull TextView storeHours, @NonNull TextView storeName,
            @NonNull TextView storePhone, @NonNull View storePickView,
            @NonNull LinearLayout storeSchedule, @NonNull ImageView storeScheduleButton,
            @NonNull View storeScheduleClickView, @NonNull TextView storeStreet,
            @NonNull TextView storeUnavailableOnline) {
        this.rootView = rootView;
        this.chooseStore = chooseStore;
        this.pickUpDistance = pickUpDistance;
        this.pickUpStartOrder = pickUpStartOrder;
        this.storeContainer = storeContainer;
        this.storeDivider = storeDivider;
        this.storeFavorite = storeFavorite;
        this.storeHours = storeHours;
        this.storeName = storeName;
        this.storePhone = storePhone;
        this.storePickView = storePickView;
        this.storeSchedule = storeSchedule;
        this.storeScheduleButton = storeScheduleButton;
        this.storeScheduleClickView = storeScheduleClickView;
        this.storeStreet = storeStreet;
        this.storeUnavailableOnline = storeUnavailableOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same reference that storeContainer holds.
        return rootView;
    }

    @NonNull
    public static LayoutStorePickupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStorePickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only provides layout params, and attaching
        // happens through the addView below.
        View root = inflater.inflate(R.layout.layout_store_pickup, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null. A root
            // added here stays attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes fourteen id lookups, and the root supplies the fifteenth field. The generic lookup
     * casts each result to its field type, so a child of the wrong class fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static LayoutStorePickupBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.chooseStore;
            ImageView chooseStore = ViewBindings.findChildViewById(rootView, id);
            if (chooseStore == null) {
                break missingId;
            }

            id = R.id.pickUpDistance;
            TextView pickUpDistance = ViewBindings.findChildViewById(rootView, id);
            if (pickUpDistance == null) {
                break missingId;
            }

            id = R.id.pickUpStartOrder;
            NomNomButton pickUpStartOrder = ViewBindings.findChildViewById(rootView, id);
            if (pickUpStartOrder == null) {
                break missingId;
            }

            // No lookup and no null check here. id still holds R.id.pickUpStartOrder. Because the
            // cast runs before the remaining lookups, a root that is not a ConstraintLayout throws
            // ClassCastException at this point even if a later child is also missing.
            ConstraintLayout storeContainer = (ConstraintLayout) rootView;

            id = R.id.storeDivider;
            View storeDivider = ViewBindings.findChildViewById(rootView, id);
            if (storeDivider == null) {
                break missingId;
            }

            id = R.id.storeFavorite;
            ImageView storeFavorite = ViewBindings.findChildViewById(rootView, id);
            if (storeFavorite == null) {
                break missingId;
            }

            id = R.id.storeHours;
            TextView storeHours = ViewBindings.findChildViewById(rootView, id);
            if (storeHours == null) {
                break missingId;
            }

            id = R.id.storeName;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.storePhone;
            TextView storePhone = ViewBindings.findChildViewById(rootView, id);
            if (storePhone == null) {
                break missingId;
            }

            id = R.id.storePickView;
            View storePickView = ViewBindings.findChildViewById(rootView, id);
            if (storePickView == null) {
                break missingId;
            }

            id = R.id.storeSchedule;
            LinearLayout storeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (storeSchedule == null) {
                break missingId;
            }

            id = R.id.storeScheduleButton;
            ImageView storeScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (storeScheduleButton == null) {
                break missingId;
            }

            id = R.id.storeScheduleClickView;
            View storeScheduleClickView = ViewBindings.findChildViewById(rootView, id);
            if (storeScheduleClickView == null) {
                break missingId;
            }

            id = R.id.storeStreet;
            TextView storeStreet = ViewBindings.findChildViewById(rootView, id);
            if (storeStreet == null) {
                break missingId;
            }

            id = R.id.storeUnavailableOnline;
            TextView storeUnavailableOnline = ViewBindings.findChildViewById(rootView, id);
            if (storeUnavailableOnline == null) {
                break missingId;
            }

            // rootView is cast again here. Both casts yield the same reference, which is passed as
            // both rootView and storeContainer.
            return new LayoutStorePickupBinding((ConstraintLayout) rootView, chooseStore,
                pickUpDistance, pickUpStartOrder, storeContainer, storeDivider, storeFavorite,
                storeHours, storeName, storePhone, storePickView, storeSchedule,
                storeScheduleButton, storeScheduleClickView, storeStreet, storeUnavailableOnline);
        }
        // Resolves the id left by the break into its resource name. That id is always one of the
        // fourteen lookup ids, never the root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
