/*
 * Wraps a product row layout whose top-level view is a CardView and holds typed references to its
 * fifteen views that have IDs, so callers need no further lookups. An instance can only come from
 * bind, either directly on an existing view tree or through one of the inflate overloads, which
 * inflate the row layout and pass its root to bind. bind looks up each view in a fixed order and
 * either returns a fully populated instance or throws, naming the first ID it could not find. All
 * fields are final and set once, so a binding keeps pointing at the tree it was bound to.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the cross_sell_row_product.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CrossSellRowProductBinding binding = CrossSellRowProductBinding.bind(layoutView);
 */
public final class CrossSellRowProductBinding {
    /**
     * Top-level view of the row, exposed through getRoot and typed as CardView because bind casts
     * the root to that type.
     */
    private final CardView root;

    /**
     * Every public view field is non-null once constructed, because the private constructor is
     * reached only from bind after each lookup has succeeded.
     */
    public final TextView addQuantity;
    public final RelativeLayout backgroundBorder;
    public final RelativeLayout closeBtn;
    public final RelativeLayout crossSellMenuItemSelected;
    public final NomNomTextView customizeModifier;
    public final NomNomTextView gdProductCalories;
    public final NomNomTextView gdProductCost;
    public final RoundedImageView gdProductImage;
    public final NomNomTextView gdProductName;
    public final LinearLayout linearLayout2;
    public final RelativeLayout modifierContainer;
    public final TextView modifierContainerText;
    public final NomNomTextView quantity;
    public final RelativeLayout quantityContainer;
    public final TextView subtractQuantity;

    /**
     * Private, so that bind, which checks every view before calling here, is the only way to get
     * an instance; the arguments are stored without further checks.
     */
    private CrossSellRowProductBinding(CardView root, TextView addQuantity,
            RelativeLayout backgroundBorder, RelativeLayout closeBtn,
            RelativeLayout crossSellMenuItemSelected, NomNomTextView customizeModifier,
            NomNomTextView gdProductCalories, NomNomTextView gdProductCost,
            RoundedImageView gdProductImage, NomNomTextView gdProductName, LinearLayout linearLayout2,
            RelativeLayout modifierContainer, TextView modifierContainerText,
            NomNomTextView quantity, RelativeLayout quantityContainer, TextView subtractQuantity) {
        this.root = root;
        this.addQuantity = addQuantity;
        this.backgroundBorder = backgroundBorder;
        this.closeBtn = closeBtn;
        this.crossSellMenuItemSelected = crossSellMenuItemSelected;
        this.customizeModifier = customizeModifier;
        this.gdProductCalories = gdProductCalories;
        this.gdProductCost = gdProductCost;
        this.gdProductImage = gdProductImage;
        this.gdProductName = gdProductName;
        this.linearLayout2 = linearLayout2;
        this.modifierContainer = modifierContainer;
        this.modifierContainerText = modifierContainerText;
        this.quantity = quantity;
        this.quantityContainer = quantityContainer;
        this.subtractQuantity = subtractQuantity;
    }

    /**
     * Form with no parent: the row is inflated on its own, so no parent layout params are applied
     * and nothing is attached.
     */
    public static CrossSellRowProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    public static CrossSellRowProductBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the row's own
        // root rather than parent, while a non-null parent still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.cross_sell_row_product, parent, false);
        // Attaching by hand afterwards keeps root pointing at the row itself, which bind needs as
        // its CardView root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be the row's top-level CardView; a root of another type that still holds all these
     * children passes every lookup and then fails the cast below with ClassCastException.
     */
    public static CrossSellRowProductBinding bind(View root) {

        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Labeled block used as an early exit: any missing view breaks out to the throw after the
        // block and skips the constructor call.
        missingId: {
            // Views are checked in this order and the first missing one stops the search, so if
            // both addQuantity and closeBtn were absent, only addQuantity would be reported.
            id = R.id.addQuantity;
            // findChildViewById returns null when nothing under root has the ID; the result goes
            // straight into the declared type, so a view of a different class under this ID would
            // raise ClassCastException here.
            TextView addQuantity = ViewBindings.findChildViewById(root, id);
            if (addQuantity == null) {
                break missingId;
            }

            id = R.id.backgroundBorder;
            RelativeLayout backgroundBorder = ViewBindings.findChildViewById(root, id);
            if (backgroundBorder == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            RelativeLayout closeBtn = ViewBindings.findChildViewById(root, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.crossSellMenuItemSelected;
            RelativeLayout crossSellMenuItemSelected = ViewBindings.findChildViewById(root, id);
            if (crossSellMenuItemSelected == null) {
                break missingId;
            }

            id = R.id.customizeModifier;
            NomNomTextView customizeModifier = ViewBindings.findChildViewById(root, id);
            if (customizeModifier == null) {
                break missingId;
            }

            id = R.id.gdProductCalories;
            NomNomTextView gdProductCalories = ViewBindings.findChildViewById(root, id);
            if (gdProductCalories == null) {
                break missingId;
            }

            id = R.id.gdProductCost;
            NomNomTextView gdProductCost = ViewBindings.findChildViewById(root, id);
            if (gdProductCost == null) {
                break missingId;
            }

            id = R.id.gdProductImage;
            RoundedImageView gdProductImage = ViewBindings.findChildViewById(root, id);
            if (gdProductImage == null) {
                break missingId;
            }

            id = R.id.gdProductName;
            NomNomTextView gdProductName = ViewBindings.findChildViewById(root, id);
            if (gdProductName == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(root, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.modifierContainer;
            RelativeLayout modifierContainer = ViewBindings.findChildViewById(root, id);
            if (modifierContainer == null) {
                break missingId;
            }

            id = R.id.modifierContainerText;
            TextView modifierContainerText = ViewBindings.findChildViewById(root, id);
            if (modifierContainerText == null) {
                break missingId;
            }

            id = R.id.quantity;
            NomNomTextView quantity = ViewBindings.findChildViewById(root, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.quantityContainer;
            RelativeLayout quantityContainer = ViewBindings.findChildViewById(root, id);
            if (quantityContainer == null) {
                break missingId;
            }

            id = R.id.subtractQuantity;
            TextView subtractQuantity = ViewBindings.findChildViewById(root, id);
            if (subtractQuantity == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast assumes the top-level view
            // is a CardView.
            return new CrossSellRowProductBinding((CardView) root, addQuantity, backgroundBorder,
                                closeBtn, crossSellMenuItemSelected, customizeModifier,
                                gdProductCalories, gdProductCost, gdProductImage, gdProductName,
                                linearLayout2, modifierContainer, modifierContainerText, quantity,
                                quantityContainer, subtractQuantity);
        }
        // getResourceName returns the full package:type/entry name, so a missing closeBtn gives a
        // message ending in :id/closeBtn after the package name.
        String missingId = root.getResources().getResourceName(id);
        // Thrown rather than returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public CardView getRoot() {
        // Returns the CardView that was passed to bind.
        return root;
    }
}
