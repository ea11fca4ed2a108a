/*
 * Wraps the special-instruction layout and exposes its done button and message field as typed
 * fields. Both inflate overloads end in bind, and bind can also take an already inflated root.
 * bind finds each child by ID and builds the holder only when both are present.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpecialInstructionBinding {
    private final RelativeLayout rootLayout;
    public final Button doneButton;
    public final MaterialEditText instructionMsg;

    private ActivitySpecialInstructionBinding(RelativeLayout rootLayout, Button doneButton, MaterialEditText instructionMsg) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.instructionMsg = instructionMsg;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ActivitySpecialInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySpecialInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView does that afterwards, so the returned view is the
        // layout's own root. A null parent is only valid while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_special_instruction, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySpecialInstructionBinding bind(View rootView) {
        int id;
        id = R.id.doneButton;
        Button doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton != null) {
            id = R.id.instructionMsg;
            MaterialEditText instructionMsg = ViewBindings.findChildViewById(rootView, id);
            if (instructionMsg != null) {
                return new ActivitySpecialInstructionBinding((RelativeLayout)rootView, doneButton, instructionMsg);
            }
        }
        // id still holds the last ID tried, so the message names the first view not found. For
        // example, it names instructionMsg when the button exists but the field does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
