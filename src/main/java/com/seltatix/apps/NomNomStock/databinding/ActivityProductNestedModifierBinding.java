/*
 * Holds typed references for R.layout.activity_product_nested_modifier, a RelativeLayout root with
 * an add-or-update button, a NestedScrollView and three included layouts. inflate creates the tree
 * and passes its root to bind, which looks up each child by ID, turns each included layout into
 * its own binding object, and gives them all to the private constructor. It shares the button ID,
 * the modifierSelectError popup and the modifiers sub-layout ID with
 * ActivityProductNestedComboModifierBinding, but uses a ToolbarBinding for nestedToolbar and has
 * no RecyclerView.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityProductNestedModifierBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NomNomButton addOrUpdateProductButton;

    @NonNull
    public final LargeOrderPopupMessageBinding modifierSelectError;

    @NonNull
    public final ProductModifiersLayoutBinding nestedProductModifiersLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * A nested binding for the included toolbar, of type ToolbarBinding rather than the toolbar
     * binding types used by the other product screens.
     */
    @NonNull
    public final ToolbarBinding nestedToolbar;

    /**
     * Private, so bind is the only way to obtain an instance; the argument order must match the
     * call in bind.
     */
    private ActivityProductNestedModifierBinding(@NonNull RelativeLayout rootView,
            @NonNull NomNomButton addOrUpdateProductButton,
            @NonNull LargeOrderPopupMessageBinding modifierSelectError,
            @NonNull ProductModifiersLayoutBinding nestedProductModifiersLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarBinding nestedToolbar) {
        this.rootView = rootView;
        this.addOrUpdateProductButton = addOrUpdateProductButton;
        this.modifierSelectError = modifierSelectError;
        this.nestedProductModifiersLayout = nestedProductModifiersLayout;
        this.nestedScrollView = nestedScrollView;
        this.nestedToolbar = nestedToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductNestedModifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static ActivityProductNestedModifierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is this layout's RelativeLayout and not parent; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_product_nested_modifier, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  
    @NonNull
    public static ActivityProductNestedModifierBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // If modifierSelectError is missing, id is R.id.modifierSelectError at the break, the
        // button has already been found, and no nested bind has run yet.
        missingId: {
            id = R.id.addOrUpdateProductButton;
            NomNomButton addOrUpdateProductButton = ViewBindings.findChildViewById(rootView, id);
            if (addOrUpdateProductButton == null) {
                break missingId;
            }

            id = R.id.modifierSelectError;
            View modifierSelectError = ViewBindings.findChildViewById(rootView, id);
            if (modifierSelectError == null) {
                break missingId;
            }
            LargeOrderPopupMessageBinding binding_modifierSelectError = LargeOrderPopupMessageBinding.bind(modifierSelectError);

            id = R.id.nestedProduct_modifiers_layout;
            View nestedProductModifiersLayout = ViewBindings.findChildViewById(rootView, id);
            if (nestedProductModifiersLayout == null) {
                break missingId;
            }
            ProductModifiersLayoutBinding binding_nestedProductModifiersLayout = ProductModifiersLayoutBinding.bind(nestedProductModifiersLayout);

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // nestedToolbar is checked last, after both other included layouts have been wrapped;
            // it too is found as a plain View and then passed to ToolbarBinding.bind.
            id = R.id.nestedToolbar;
            View nestedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (nestedToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_nestedToolbar = ToolbarBinding.bind(nestedToolbar);

            // Casts the root to RelativeLayout, which throws ClassCastException if the layout's
            // top element has another type.
            return new ActivityProductNestedModifierBinding((RelativeLayout) rootView,
                    addOrUpdateProductButton, binding_modifierSelectError,
                    binding_nestedProductModifiersLayout, nestedScrollView, binding_nestedToolbar);
        }
        // Turns the failing int ID into its package:id/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
