/*
 * Inflates or wraps the store row layout, whose root is a StoreView, and exposes the root plus
 * fifteen typed fields for its images, texts and layouts. inflate passes the inflated root to
 * bind. bind does fourteen id lookups in a fixed order and casts each result. It takes the
 * remaining field, storeDetail, from the root itself, and builds the binding only when every
 * lookup succeeds. The first missing id ends the search and is reported in a NullPointerException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

import androidx.viewbinding.ViewBindings;

public final class StoreViewBinding {
    /**
     * Typed as StoreView rather than a generic layout, so getRootView hands back the custom view
     * without a further cast.
     */
    private final StoreView rootView;

    public final ImageView arrow;

    public final NomNomTextView distance;

    public final LinearLayout distanceContainer;

    public final NomNomTextView milesLabel;

    public final NomNomTextView orderHours;

    public final NomNomTextView orderType;

    public final LinearLayout orderTypeLayout;

    public final ImageView orderingTag;

    public final ImageView paymentTag;

    public final NomNomTextView storeAddress;

    public final RelativeLayout storeContents;

    /**
     * Same object as rootView: bind casts the root instead of looking up a child.
     */
    public final StoreView storeDetail;

    public final LinearLayout storeDetailContainer;

    public final NomNomTextView storeName;

    public final LinearLayout tagLayout;

    /**
     * Private, so instances come only from bind, which has already checked each of the fourteen
     * looked-up views for null before calling this constructor.
     */
    private StoreViewBinding(StoreView rootView, ImageView arrow, NomNomTextView distance,
            LinearLayout distanceContainer, NomNomTextView milesLabel, NomNomTextView orderHours,
            NomNomTextView orderType, LinearLayout orderTypeLayout, ImageView orderingTag,
            ImageView paymentTag, NomNomTextView storeAddress, RelativeLayout storeContents,
            StoreView storeDetail, LinearLayout storeDetailContainer, NomNomTextView storeName,
            LinearLayout tagLayout) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.distance = distance;
        this.distanceContainer = distanceContainer;
        this.milesLabel = milesLabel;
        this.orderHours = orderHours;
        this.orderType = orderType;
        this.orderTypeLayout = orderTypeLayout;
        this.orderingTag = orderingTag;
        this.paymentTag = paymentTag;
        this.storeAddress = storeAddress;
        this.storeContents = storeContents;
        this.storeDetail = storeDetail;
        this.storeDetailContainer = storeDetailContainer;
        this.storeName = storeName;
        this.tagLayout = tagLayout;
    }

    public View getRoot() {
        return getRootView();
    }

    public StoreView getRootView() {
        return rootView;
    }

    public static StoreViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly;
     * with false, parent only supplies layout params for the new StoreView.
     */
    public static StoreViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreViewBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in field order. For example, if orderHours is missing, arrow, distance,
        // distanceContainer and milesLabel have already been found, id is left at R.id.orderHours,
        // and the ten steps after it are skipped.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.distance;
            NomNomTextView distance = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.distanceContainer;
            LinearLayout distanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (distanceContainer == null) {
                break missingId;
            }

            id = R.id.milesLabel;
            NomNomTextView milesLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (milesLabel == null) {
                break missingId;
            }

            id = R.id.orderHours;
            NomNomTextView orderHours = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderHours == null) {
                break missingId;
            }

            id = R.id.orderType;
            NomNomTextView orderType = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }

            id = R.id.orderTypeLayout;
            LinearLayout orderTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderTypeLayout == null) {
                break missingId;
            }

            id = R.id.orderingTag;
            ImageView orderingTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderingTag == null) {
                break missingId;
            }

            id = R.id.paymentTag;
            ImageView paymentTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTag == null) {
                break missingId;
            }

            id = R.id.storeAddress;
            NomNomTextView storeAddress = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (storeAddress == null) {
                break missingId;
            }

            id = R.id.storeContents;
            // A found storeContents that is not a RelativeLayout throws ClassCastException here,
            // not the missing-id NullPointerException.
            RelativeLayout storeContents = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (storeContents == null) {
                break missingId;
            }

            // Does not assign id, so if a later lookup fails, the message still names that later
            // id. A root that is not a StoreView throws ClassCastException here, after eleven
            // lookups have already succeeded.
            StoreView storeDetail = (StoreView) rootView;

            id = R.id.storeDetailContainer;
            LinearLayout storeDetailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (storeDetailContainer == null) {
                break missingId;
            }

            id = R.id.storeName;
            NomNomTextView storeName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            return new StoreViewBinding((StoreView) rootView, arrow, distance, distanceContainer,
                    milesLabel, orderHours, orderType, orderTypeLayout, orderingTag, paymentTag,
                    storeAddress, storeContents, storeDetail, storeDetailContainer, storeName,
                    tagLayout);
        }
        // getResourceName turns the int id left by the failed step into a name of the form
        // package:id/entry for the message; an id with no resource entry would make it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
