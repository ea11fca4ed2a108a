/*
 * Binds the dialog layout, whose top-level view is a ConstraintLayout, to its submit button,
 * message text and title. The inflate overloads inflate the layout and hand the root to bind,
 * which checks the three views in order. bind either returns an instance holding all three views
 * or throws, naming the first missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_dialog_app.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomDialogAppBinding binding = CustomDialogAppBinding.bind(layoutView);
 */
public final class CustomDialogAppBinding {
    /**
     * Top-level view, set from the cast in bind and returned by getRoot.
     */
    private final ConstraintLayout root;

    public final NomNomButton btnSubmit;
    public final NomNomTextView textMessage;
    public final NomNomTextView title;

    private CustomDialogAppBinding(ConstraintLayout root, NomNomButton btnSubmit,
            NomNomTextView textMessage, NomNomTextView title) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.textMessage = textMessage;
        this.title = title;
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout params apply.
     */
    public static CustomDialogAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static CustomDialogAppBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind then
        // casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.custom_dialog_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogAppBinding bind(View root) {

        int id;
        // A missing view breaks out of this labeled block, skipping the constructor and going to
        // the throw.
        missingId: {
            // Checked first; if btn_submit and title were both absent, only btn_submit would be
            // named in the exception.
            id = R.id.btn_submit;
            NomNomButton btnSubmit = ViewBindings.findChildViewById(root, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.text_message;
            NomNomTextView textMessage = ViewBindings.findChildViewById(root, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.title;
            NomNomTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null, so every field of the new
            // binding is set.
            return new CustomDialogAppBinding((ConstraintLayout) root, btnSubmit, textMessage,
                                title);
        }
        // id still holds the ID that failed, and getResourceName turns it into a
        // package:type/entry name such as one ending in :id/text_message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
