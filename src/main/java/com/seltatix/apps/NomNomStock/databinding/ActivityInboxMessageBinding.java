/*
 * Inflates or wraps the single inbox message layout, giving typed access to its back button,
 * details container, date, title and description. bind finds each of these by id in order and
 * builds the binding only when all five exist. Otherwise it fails with a NullPointerException that
 * names the first missing id. The main field is the root ConstraintLayout itself, not a separate
 * child view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityInboxMessageBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final LinearLayout llDetails;

    /**
     * Refers to the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final AppCompatTextView textDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ActivityInboxMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
            @NonNull LinearLayout llDetails, @NonNull ConstraintLayout main, @NonNull AppCompatTextView textDate,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llDetails = llDetails;
        this.main = main;
        this.textDate = textDate;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and is built without layout parameters
        // taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_inbox_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInboxMessageBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block. Because id was assigned just before that lookup,
        // the throw below names it, so a missing text_date produces a message naming text_date.
        missingId:
        {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ll_details;
            LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDetails == null) {
                break missingId;
            }

            // Taken from rootView by a cast, not by lookup, so it needs no null check and id is
            // not updated for it.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.text_date;
            AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityInboxMessageBinding((ConstraintLayout) rootView, btnBack, llDetails, main, textDate,
                    tvDesc, tvTitle);
        }
        // Reached only through a break from the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
