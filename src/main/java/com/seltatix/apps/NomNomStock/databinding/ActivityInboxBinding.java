/*
 * Inflates or wraps the inbox screen layout and keeps typed references to its close button, title,
 * tab strip, message list, empty-state text and divider line. bind looks each one up by id, in
 * field order, and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing view. The main field is the ConstraintLayout
 * root itself, so main and getRoot() return the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityInboxBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final NomNomTextView inboxTitle;

    /**
     * Same object as rootView; bind sets it from the root rather than finding it by lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyclerViewInbox;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NomNomTextView tvEmpty;

    @NonNull
    public final View viewLine;

    private ActivityInboxBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
            @NonNull NomNomTextView inboxTitle, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recyclerViewInbox, @NonNull TabLayout tabLayout, @NonNull NomNomTextView tvEmpty,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.inboxTitle = inboxTitle;
        this.main = main;
        this.recyclerViewInbox = recyclerViewInbox;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
        this.viewLine = viewLine;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the layout root is returned, then adds it by hand; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInboxBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned just before its lookup, and a break jumps past the return to the
        // throw, which then reports the view that failed. For example, the message names
        // tab_layout if btn_close, inbox_title and recyclerViewInbox were found but tab_layout was
        // not.
        missingId:
        {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.inbox_title;
            NomNomTextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (inboxTitle == null) {
                break missingId;
            }

            // The root is not looked up because findChildViewById searches only below rootView. It
            // is cast directly and cannot be missing, but a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerViewInbox;
            RecyclerView recyclerViewInbox = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewInbox == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            NomNomTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as a plain View, so any view class carrying view_line satisfies this lookup.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ActivityInboxBinding((ConstraintLayout) rootView, btnClose, inboxTitle, main, recyclerViewInbox,
                    tabLayout, tvEmpty, viewLine);
        }
        // getResourceName converts the stored id into the readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
