/*
 * Binds the layout of a remove-card dialog, whose top-level view is a CardView, to its cancel and
 * delete buttons, a linear layout, a title and a ViewPager bound as viewLine. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves the five views in order
 * and either returns an instance with every field set or throws with the name of the first missing
 * ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_dialog_remove_card.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomDialogRemoveCardBinding binding = CustomDialogRemoveCardBinding.bind(layoutView);
 */
public final class CustomDialogRemoveCardBinding {
    /**
     * Top-level CardView, set from the cast in bind and returned by getRoot.
     */
    private final CardView root;

    public final Button cancel;
    public final Button delete;
    public final LinearLayout layout;
    public final NomNomTextView title;
    public final ViewPager viewLine;

    /**
     * Private, so each instance comes from bind after all five views were found; the fields are
     * never null.
     */
    private CustomDialogRemoveCardBinding(CardView root, Button cancel, Button delete,
            LinearLayout layout, NomNomTextView title, ViewPager viewLine) {
        this.root = root;
        this.cancel = cancel;
        this.delete = delete;
        this.layout = layout;
        this.title = title;
        this.viewLine = viewLine;
    }

    /**
     * Inflates without a parent and leaves the result unattached.
     */
    public static CustomDialogRemoveCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    public static CustomDialogRemoveCardBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog root itself, which is later
        // cast to CardView; passing true would return parent instead.
        View root = inflater.inflate(R.layout.custom_dialog_remove_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogRemoveCardBinding bind(View root) {

        // Set before each lookup so the throw after the block reports the ID that failed.
        int id;
        // Labeled block used as an early exit: a missing view skips the constructor and falls
        // through to the throw.
        missingId: {
            // Checked first, so if cancel and title were both absent, only cancel would be
            // reported.
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(root, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.delete;
            Button delete = ViewBindings.findChildViewById(root, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.title;
            NomNomTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Assigned directly into ViewPager, so a view of another class with this ID raises
            // ClassCastException here.
            ViewPager viewLine = ViewBindings.findChildViewById(root, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all five views were found; a root that is not a CardView fails
            // this cast.
            return new CustomDialogRemoveCardBinding((CardView) root, cancel, delete, layout, title,
                                viewLine);
        }
        // For example, if only the title is absent, the message ends in :id/title after the
        // package name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public CardView getRoot() {
        return root;
    }
}
