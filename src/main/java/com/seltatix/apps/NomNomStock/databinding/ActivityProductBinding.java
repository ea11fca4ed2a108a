/*
 * Holds typed references to every view of the R.layout.activity_product tree, so callers read
 * fields instead of searching the tree. Callers get an instance from inflate, which builds the
 * tree and passes its root to bind, or by calling bind on a tree that already exists. bind finds
 * each required view by ID below the root, wraps four included sub-layouts in their own binding
 * objects, and hands everything to the private constructor. A failed lookup ends in an exception,
 * so a caller never gets a partly filled binding. All fields are final and set once, so the
 * references never change afterwards.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances exist only through bind; the class adds nothing beyond
 * holding the views and exposing the root through the ViewBinding contract.
 */
public final class ActivityProductBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its RelativeLayout type depends on the cast
     * in bind, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NomNomButton addOrUpdateProductButton;

    @NonNull
    public final AppCompatTextView appbTextSubstitutions;

    @NonNull
    public final ImageView background;

    @NonNull
    public final AppCompatTextView bagCount;

    @NonNull
    public final ImageView bagIcon;

    @NonNull
    public final ConstraintLayout bagView;

    @NonNull
    public final AppCompatImageButton decreaseQuantity;

    @NonNull
    public final RecyclerView disclaimerRecycler;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final AppCompatImageButton increaseQuantity;

    @NonNull
    public final LinearLayout layoutAllergyInstructions;

    /**
     * Unlike the plain view fields, this holds a whole binding for an included layout, so its
     * inner views are reached through that object's own members rather than through this class.
     */
    @NonNull
    public final ToolbarProductBinding layoutToolbar;

    @NonNull
    public final AppCompatTextView locationAddress;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ConstraintLayout locationOverlay;

    @NonNull
    public final ConstraintLayout locationView;

    /**
     * Another included layout held as its binding; productModifiersLayout and
     * productRowProductInfoNew below follow the same pattern.
     */
    @NonNull
    public final LargeOrderPopupMessageBinding modifierSelectError;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView overlayTitle;

    @NonNull
    public final ProductModifiersLayoutBinding productModifiersLayout;

    @NonNull
    public final NomNomTextView productQuantity;

    @NonNull
    public final LinearLayout productQuantityContainer;

    @NonNull
    public final RowProductInfoNewBinding productRowProductInfoNew;

    @NonNull
    public final LinearLayout quantity;

    @NonNull
    public final NomNomTextView sectionHeaderText;

    @NonNull
    public final TextInputLayout textLayout;

    @NonNull
    public final RecyclerView tradmarkDisclaimerRecycler;

    @NonNull
    public final TextView tramarkTitle;

    @NonNull
    public final AppCompatTextView tvAllergySpecialCharError;

    @NonNull
    public final TextInputEditText txtInstruction;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, passing arguments in exactly this order; many parameters share a type,
     * such as the several AppCompatTextView and ConstraintLayout ones, so swapping two in the call
     * would still compile but wire the wrong views to the fields.
     */
    private ActivityProductBinding(@NonNull RelativeLayout rootView,
            @NonNull NomNomButton addOrUpdateProductButton,
            @NonNull AppCompatTextView appbTextSubstitutions, @NonNull ImageView background,
            @NonNull AppCompatTextView bagCount, @NonNull ImageView bagIcon,
            @NonNull ConstraintLayout bagView, @NonNull AppCompatImageButton decreaseQuantity,
            @NonNull RecyclerView disclaimerRecycler, @NonNull ImageView imgArrow,
            @NonNull AppCompatImageButton increaseQuantity,
            @NonNull LinearLayout layoutAllergyInstructions,
            @NonNull ToolbarProductBinding layoutToolbar,
            @NonNull AppCompatTextView locationAddress, @NonNull ImageView locationIcon,
            @NonNull ConstraintLayout locationOverlay, @NonNull ConstraintLayout locationView,
            @NonNull LargeOrderPopupMessageBinding modifierSelectError,
            @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView overlayTitle,
            @NonNull ProductModifiersLayoutBinding productModifiersLayout,
            @NonNull NomNomTextView productQuantity,
            @NonNull LinearLayout productQuantityContainer,
            @NonNull RowProductInfoNewBinding productRowProductInfoNew, @NonNull LinearLayout quantity,
            @NonNull NomNomTextView sectionHeaderText, @NonNull TextInputLayout textLayout,
            @NonNull RecyclerView tradmarkDisclaimerRecycler, @NonNull TextView tramarkTitle,
            @NonNull AppCompatTextView tvAllergySpecialCharError,
            @NonNull TextInputEditText txtInstruction, @NonNull View viewLine) {
        // Plain assignments; the public fields are final, so callers read them directly but cannot
        // replace them.
        this.rootView = rootView;
        this.addOrUpdateProductButton = addOrUpdateProductButton;
        this.appbTextSubstitutions = appbTextSubstitutions;
        this.background = background;
        this.bagCount = bagCount;
        this.bagIcon = bagIcon;
        this.bagView = bagView;
        this.decreaseQuantity = decreaseQuantity;
        this.disclaimerRecycler = disclaimerRecycler;
        this.imgArrow = imgArrow;
        this.increaseQuantity = increaseQuantity;
        this.layoutAllergyInstructions = layoutAllergyInstructions;
        this.layoutToolbar = layoutToolbar;
        this.locationAddress = locationAddress;
        this.locationIcon = locationIcon;
        this.locationOverlay = locationOverlay;
        this.locationView = locationView;
        this.modifierSelectError = modifierSelectError;
        this.nestedScrollView = nestedScrollView;
        this.overlayTitle = overlayTitle;
        this.productModifiersLayout = productModifiersLayout;
        this.productQuantity = productQuantity;
        this.productQuantityContainer = productQuantityContainer;
        this.productRowProductInfoNew = productRowProductInfoNew;
        this.quantity = quantity;
        this.sectionHeaderText = sectionHeaderText;
        this.textLayout = textLayout;
        this.tradmarkDisclaimerRecycler = tradmarkDisclaimerRecycler;
        this.tramarkTitle = tramarkTitle;
        this.tvAllergySpecialCharError = tvAllergySpecialCharError;
        this.txtInstruction = txtInstruction;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowed from the View type that
     * ViewBinding declares, so callers can use it as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with no parent and no attaching; without a parent the inflater has no
     * container to build layout params from the root element's layout_ attributes.
     */
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    /**
     * Builds the tree and binds it in one step; when attachToParent is true, parent must not be
     * null, because it is dereferenced to add the root.
     */
    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached: with attachToRoot true, LayoutInflater returns the parent
        // rather than the new root, and bind needs the layout's own top view. Passing parent still
        // lets its layout params be applied to the root.
        View root = inflater.inflate(R.layout.activity_product, parent, false);
        // Attaching is done by hand after inflation, so root stays the layout's own view; for
        // example, inflate(inflater, container, true) adds the root as the last child of container
        // and then binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the unattached or just-attached root, never the parent, so its
        // RelativeLayout cast applies to this layout's top element.
        return bind(root);
    }

  
    /**
     * Works on any tree whose root is a RelativeLayout with all thirty-one required IDs below it,
     * whether it was inflated here or elsewhere; nothing is cached, so each call searches the tree
     * again and returns a new binding.
     */
    @NonNull
    public static ActivityProductBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block: every failed check runs break missingId, which skips the rest of the
        // block including the return, so control falls through to the throw below; a fully
        // successful run returns from inside the block and never reaches it.
        missingId: {
            // id is set before each lookup, so when a check breaks out it still holds the ID that
            // failed; for example, if bagCount is absent, the three views before it are found and
            // id equals R.id.bagCount at the break.
            id = R.id.addOrUpdateProductButton;
            NomNomButton addOrUpdateProductButton = ViewBindings.findChildViewById(rootView, id);
            if (addOrUpdateProductButton == null) {
                break missingId;
            }

            id = R.id.appb_text_substitutions;
            AppCompatTextView appbTextSubstitutions = ViewBindings.findChildViewById(rootView, id);
            if (appbTextSubstitutions == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bagCount;
            AppCompatTextView bagCount = ViewBindings.findChildViewById(rootView, id);
            if (bagCount == null) {
                break missingId;
            }

            id = R.id.bagIcon;
            ImageView bagIcon = ViewBindings.findChildViewById(rootView, id);
            if (bagIcon == null) {
                break missingId;
            }

            id = R.id.bagView;
            ConstraintLayout bagView = ViewBindings.findChildViewById(rootView, id);
            if (bagView == null) {
                break missingId;
            }

            id = R.id.decreaseQuantity;
            AppCompatImageButton decreaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (decreaseQuantity == null) {
                break missingId;
            }

            id = R.id.disclaimerRecycler;
            RecyclerView disclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerRecycler == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.increaseQuantity;
            AppCompatImageButton increaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (increaseQuantity == null) {
                break missingId;
            }

            id = R.id.layout_allergy_instructions;
            LinearLayout layoutAllergyInstructions = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllergyInstructions == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            // An included layout is looked up as a plain View by the ID given to the include,
            // because only its own binding class knows the views inside it.
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The included view is wrapped at once, and the constructor receives the wrapper, not
            // the View; any failure inside this nested bind surfaces here, before the views later
            // in this list are checked.
            ToolbarProductBinding binding_layoutToolbar = ToolbarProductBinding.bind(layoutToolbar);

            id = R.id.locationAddress;
            AppCompatTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
            if (locationAddress == null) {
                break missingId;
            }

            id = R.id.locationIcon;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.locationOverlay;
            ConstraintLayout locationOverlay = ViewBindings.findChildViewById(rootView, id);
            if (locationOverlay == null) {
                break missingId;
            }

            id = R.id.locationView;
            ConstraintLayout locationView = ViewBindings.findChildViewById(rootView, id);
            if (locationView == null) {
                break missingId;
            }

            id = R.id.modifierSelectError;
            View modifierSelectError = ViewBindings.findChildViewById(rootView, id);
            if (modifierSelectError == null) {
                break missingId;
            }
            // Same two steps as the toolbar: find the included view by ID, then wrap it with its
            // own binding class.
            LargeOrderPopupMessageBinding binding_modifierSelectError = LargeOrderPopupMessageBinding.bind(modifierSelectError);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.overlayTitle;
            AppCompatTextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (overlayTitle == null) {
                break missingId;
            }

            id = R.id.product_modifiers_layout;
            View productModifiersLayout = ViewBindings.findChildViewById(rootView, id);
            if (productModifiersLayout == null) {
                break missingId;
            }
            ProductModifiersLayoutBinding binding_productModifiersLayout = ProductModifiersLayoutBinding.bind(productModifiersLayout);

            id = R.id.productQuantity;
            NomNomTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productQuantity == null) {
                break missingId;
            }

            id = R.id.productQuantityContainer;
            LinearLayout productQuantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (productQuantityContainer == null) {
                break missingId;
            }

            id = R.id.product_row_product_info_new;
            View productRowProductInfoNew = ViewBindings.findChildViewById(rootView, id);
            if (productRowProductInfoNew == null) {
                break missingId;
            }
            // Last of the four included layouts; from here on, every remaining lookup is a direct
            // view.
            RowProductInfoNewBinding binding_productRowProductInfoNew = RowProductInfoNewBinding.bind(productRowProductInfoNew);

            id = R.id.quantity;
            LinearLayout quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.sectionHeaderText;
            NomNomTextView sectionHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderText == null) {
                break missingId;
            }

            id = R.id.text_layout;
            TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tradmarkDisclaimerRecycler;
            RecyclerView tradmarkDisclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tradmarkDisclaimerRecycler == null) {
                break missingId;
            }

            id = R.id.tramarkTitle;
            TextView tramarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tramarkTitle == null) {
                break missingId;
            }

            id = R.id.tvAllergySpecialCharError;
            AppCompatTextView tvAllergySpecialCharError = ViewBindings.findChildViewById(rootView, id);
            if (tvAllergySpecialCharError == null) {
                break missingId;
            }

            id = R.id.txt_instruction;
            TextInputEditText txtInstruction = ViewBindings.findChildViewById(rootView, id);
            if (txtInstruction == null) {
                break missingId;
            }

            // view_line is held as a plain View, so a view of any class with that ID passes this
            // check.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other kind of root throws
            // ClassCastException here, after all thirty-one lookups have already succeeded.
            return new ActivityProductBinding((RelativeLayout) rootView, addOrUpdateProductButton,
                    appbTextSubstitutions, background, bagCount, bagIcon, bagView, decreaseQuantity,
                    disclaimerRecycler, imgArrow, increaseQuantity, layoutAllergyInstructions,
                    binding_layoutToolbar, locationAddress, locationIcon, locationOverlay,
                    locationView, binding_modifierSelectError, nestedScrollView, overlayTitle,
                    binding_productModifiersLayout, productQuantity, productQuantityContainer,
                    binding_productRowProductInfoNew, quantity, sectionHeaderText, textLayout,
                    tradmarkDisclaimerRecycler, tramarkTitle, tvAllergySpecialCharError,
                    txtInstruction, viewLine);
        }
        // getResourceName turns the int ID into its full name in the form package:id/entry, for
        // example package:id/bagCount, so the message is readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException rather than as a null field, so no
        // binding is ever built with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
