/*
 * Inflates or wraps the wallet-item row layout and exposes its root ConstraintLayout and four
 * NomNomTextView children as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and casts it. If every child is found it builds the binding through
 * the private constructor; otherwise it throws, naming the first id it could not find. A binding
 * cannot be changed once built, so its fields keep pointing at the same views for as long as it is
 * kept.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowWalletItemListBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child, so this
     * field can never be the cause of a missing-id failure.
     */
    public final ConstraintLayout clMain;

    public final NomNomTextView textCategorySubtitle;

    public final NomNomTextView textCategoryTitle;

    public final NomNomTextView textDate;

    public final NomNomTextView textFree;

    private RowWalletItemListBinding(ConstraintLayout rootView, ConstraintLayout clMain,
            NomNomTextView textCategorySubtitle, NomNomTextView textCategoryTitle,
            NomNomTextView textDate, NomNomTextView textFree) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.textCategorySubtitle = textCategorySubtitle;
        this.textCategoryTitle = textCategoryTitle;
        this.textDate = textDate;
        this.textFree = textFree;
    }

    /**
     * Returns the same root typed only as View, for callers that need nothing more specific.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static RowWalletItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false lets the inflater build layout params from the
     * parent without adding the view; attaching is done afterwards by hand, so parent must be
     * non-null whenever attachToParent is true.
     */
    public static RowWalletItemListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_wallet_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowWalletItemListBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Example: if text_date is absent, id still holds R.id.text_date at the break, so the
        // message names that id and text_free is never looked up.
        missingId: {
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.text_category_subtitle;
            NomNomTextView textCategorySubtitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCategorySubtitle == null) {
                break missingId;
            }

            id = R.id.text_category_title;
            NomNomTextView textCategoryTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCategoryTitle == null) {
                break missingId;
            }

            id = R.id.text_date;
            NomNomTextView textDate = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_free;
            NomNomTextView textFree = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFree == null) {
                break missingId;
            }

            return new RowWalletItemListBinding((ConstraintLayout) rootView, clMain,
                    textCategorySubtitle, textCategoryTitle, textDate, textFree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
