/*
 * Binds the fragment_long_menu layout, whose ConstraintLayout root also fills the conMain field,
 * to typed view references. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent and pass it to bind. bind casts the root first, then looks up six child views by ID
 * in order. The first one missing stops the lookups and throws a NullPointerException carrying
 * that ID's resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLongMenuBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot and conMain return one view.
     */
    @NonNull
    public final ConstraintLayout conMain;

    @NonNull
    public final AppCompatImageView imgMenu;

    @NonNull
    public final ConstraintLayout imgMenuConstraints;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textDualBrandHeading;

    @NonNull
    public final TextView txtNote;

    private FragmentLongMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conMain,
            @NonNull AppCompatImageView imgMenu, @NonNull ConstraintLayout imgMenuConstraints,
            @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
            @NonNull TextView textDualBrandHeading, @NonNull TextView txtNote) {
        this.rootView = rootView;
        this.conMain = conMain;
        this.imgMenu = imgMenu;
        this.imgMenuConstraints = imgMenuConstraints;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.textDualBrandHeading = textDualBrandHeading;
        this.txtNote = txtNote;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLongMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLongMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, which bind needs to
        // cast; with attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_long_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLongMenuBinding bind(@NonNull View rootView) {
        // The root layout doubles as the conMain view.
        ConstraintLayout conMain = (ConstraintLayout) rootView;

        // Because the cast ran above this block, a root that is not a ConstraintLayout fails with
        // ClassCastException before any lookup, unlike the other bindings, where the cast comes
        // last.
        int id;
        // The first null lookup breaks out with id set to its ID; if both tabLayout and txtNote
        // were absent, tabLayout would be reported, since it is checked fourth.
        missingId: {
            id = R.id.img_menu;
            AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.img_menu_constraints;
            ConstraintLayout imgMenuConstraints = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuConstraints == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_dual_brand_heading;
            TextView textDualBrandHeading = ViewBindings.findChildViewById(rootView, id);
            if (textDualBrandHeading == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as conMain; this cast repeats the
            // one before the block and cannot fail here.
            return new FragmentLongMenuBinding((ConstraintLayout) rootView, conMain, imgMenu, imgMenuConstraints,
                    recyclerView, tabLayout, textDualBrandHeading, txtNote);
        }
        // Turns the ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
