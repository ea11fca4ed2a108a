/*
 * Holds typed references for R.layout.activity_product_nested_combo_modifier, whose
 * ConstraintLayout root contains a button, a RecyclerView, a plain View and three included
 * layouts. inflate builds the tree and hands its root to bind. bind finds each child by ID, wraps
 * every included layout in its own binding class, and only then builds the object, so a caller
 * gets either every reference or an exception. This binding shares LargeOrderPopupMessageBinding
 * and ProductModifiersLayoutBinding with ActivityProductNestedModifierBinding, though its toolbar
 * binding type differs.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityProductNestedComboModifierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NomNomButton addOrUpdateProductButton;

    /**
     * Holds the included toolbar as a ToolbarComboSectionBinding, a different type from the
     * toolbar bindings of the other product screens, so code written for one of those cannot take
     * this one.
     */
    @NonNull
    public final ToolbarComboSectionBinding layoutToolbar;

    @NonNull
    public final LargeOrderPopupMessageBinding modifierSelectError;

    /**
     * Filled from the include whose ID is nestedProduct_modifiers_layout, not
     * product_modifiers_layout, yet wrapped in the same ProductModifiersLayoutBinding class.
     */
    @NonNull
    public final ProductModifiersLayoutBinding nestedProductModifiersLayout;

    @NonNull
    public final RecyclerView recyclerViewAddMoreItem;

    @NonNull
    public final View view;

    private ActivityProductNestedComboModifierBinding(@NonNull ConstraintLayout rootView,
            @NonNull NomNomButton addOrUpdateProductButton,
            @NonNull ToolbarComboSectionBinding layoutToolbar,
            @NonNull LargeOrderPopupMessageBinding modifierSelectError,
            @NonNull ProductModifiersLayoutBinding nestedProductModifiersLayout,
            @NonNull RecyclerView recyclerViewAddMoreItem, @NonNull View view) {
        this.rootView = rootView;
        this.addOrUpdateProductButton = addOrUpdateProductButton;
        this.layoutToolbar = layoutToolbar;
        this.modifierSelectError = modifierSelectError;
        this.nestedProductModifiersLayout = nestedProductModifiersLayout;
        this.recyclerViewAddMoreItem = recyclerViewAddMoreItem;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind; this root type differs from the
        // RelativeLayout roots of the other product bindings.
        return rootView;
    }

    @NonNull
    public static ActivityProductNestedComboModifierBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static ActivityProductNestedComboModifierBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attach stays false so the inflater returns this
        // layout's root, which bind needs to search and cast.
        View root = inflater.inflate(R.layout.activity_product_nested_combo_modifier, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

  
    @NonNull
    public static ActivityProductNestedComboModifierBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves id at the ID just tried; for example, if recyclerViewAddMoreItem is
        // missing, the three earlier lookups and their nested binds have all run, and the error
        // names recyclerViewAddMoreItem.
        missingId: {
            id = R.id.addOrUpdateProductButton;
            NomNomButton addOrUpdateProductButton = ViewBindings.findChildViewById(rootView, id);
            if (addOrUpdateProductButton == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar is found as a plain View and wrapped here; the constructor receives the
            // binding object, not the View.
            ToolbarComboSectionBinding binding_layoutToolbar = ToolbarComboSectionBinding.bind(layoutToolbar);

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

            id = R.id.recyclerViewAddMoreItem;
            RecyclerView recyclerViewAddMoreItem = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAddMoreItem == null) {
                break missingId;
            }

            // view is a plain View, so a view of any type with this ID passes.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise,
            // after every lookup has succeeded.
            return new ActivityProductNestedComboModifierBinding((ConstraintLayout) rootView,
                    addOrUpdateProductButton, binding_layoutToolbar, binding_modifierSelectError,
                    binding_nestedProductModifiersLayout, recyclerViewAddMoreItem, view);
        }
        // getResourceName gives the failing ID in readable package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
