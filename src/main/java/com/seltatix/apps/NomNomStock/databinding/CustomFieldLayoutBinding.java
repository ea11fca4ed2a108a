package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the custom_field_layout.xml layout file.
 * It provides a direct reference to all the views in the layout with their IDs.
 *
 * Usage:
 * CustomFieldLayoutBinding binding = CustomFieldLayoutBinding.bind(layoutView);
 */
public final class CustomFieldLayoutBinding {
    /**
     * The layout's top-level LinearLayout, holding the single required field.
     */
    private final LinearLayout root;

    public final MaterialEditText fieldText;

    private CustomFieldLayoutBinding(LinearLayout root, MaterialEditText fieldText) {
        this.root = root;
        this.fieldText = fieldText;
    }

    public static CustomFieldLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomFieldLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_field_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be the layout's LinearLayout itself, or the cast throws ClassCastException once
     * fieldText has been found.
     */
    public static CustomFieldLayoutBinding bind(View root) {

        int id;
        missingId: {
            id = R.id.fieldText;
            MaterialEditText fieldText = ViewBindings.findChildViewById(root, id);
            if (fieldText == null) {
                break missingId;
            }

            return new CustomFieldLayoutBinding((LinearLayout) root, fieldText);
        }
        // Reached only when fieldText is missing, since it is the sole lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root view of the binding object
     *
     * @return: The root view
     */
    public LinearLayout getRoot() {
        return root;
    }
}
