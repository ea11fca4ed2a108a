/*
 * Binds the update dialog layout, whose top-level view is a CardView, to its message text, title
 * and update button. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up the three views in order. bind either returns an instance with all three views set or
 * throws, naming the first ID it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_dialog_update_app.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomDialogUpdateAppBinding binding = CustomDialogUpdateAppBinding.bind(layoutView);
 */
public final class CustomDialogUpdateAppBinding {
    /**
     * Top-level CardView, set from the cast in bind and returned by getRoot.
     */
    private final CardView root;

    public final NomNomTextView textMessage;
    public final NomNomTextView title;
    public final NomNomButton update;

    /**
     * Private, so instances exist only after bind has found all three views; no field is ever
     * null.
     */
    private CustomDialogUpdateAppBinding(CardView root, NomNomTextView textMessage,
            NomNomTextView title, NomNomButton update) {
        this.root = root;
        this.textMessage = textMessage;
        this.title = title;
        this.update = update;
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout params apply.
     */
    public static CustomDialogUpdateAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    public static CustomDialogUpdateAppBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the dialog's own root comes back, which bind casts to CardView.
        View root = inflater.inflate(R.layout.custom_dialog_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomDialogUpdateAppBinding bind(View root) {

        int id;
        // Any missing view breaks out of this labeled block, so the constructor is skipped and the
        // throw below runs.
        missingId: {
            // Checked first, so if text_message and update were both absent, only text_message
            // would be reported.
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

            id = R.id.update;
            NomNomButton update = ViewBindings.findChildViewById(root, id);
            if (update == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; root must be a CardView or the cast
            // throws ClassCastException.
            return new CustomDialogUpdateAppBinding((CardView) root, textMessage, title, update);
        }
        // id still holds the ID that failed; getResourceName gives a package:type/entry name, such
        // as one ending in :id/update when the button is missing.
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
