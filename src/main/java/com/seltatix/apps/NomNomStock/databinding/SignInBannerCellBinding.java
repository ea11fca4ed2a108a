/*
 * Inflates or wraps the sign-in banner cell layout and exposes its root ConstraintLayout along
 * with an image, a guideline and two text views. inflate resolves the layout and hands the root to
 * bind. bind finds the four children by id, casts each one to its field's type and passes them to
 * the private constructor. A failed lookup stops the search and raises a NullPointerException
 * naming the missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class SignInBannerCellBinding {
    private final ConstraintLayout rootView;

    public final ImageView ibopSignIn;

    public final Guideline midGuideline;

    /**
     * Same object as rootView, taken from the root cast rather than from a child lookup.
     */
    public final ConstraintLayout signInBannerCell;

    public final TextView signInBannerDescription;

    public final TextView signInBannerHeader;

    private SignInBannerCellBinding(ConstraintLayout rootView, ImageView ibopSignIn,
            Guideline midGuideline, ConstraintLayout signInBannerCell,
            TextView signInBannerDescription, TextView signInBannerHeader) {
        this.rootView = rootView;
        this.ibopSignIn = ibopSignIn;
        this.midGuideline = midGuideline;
        this.signInBannerCell = signInBannerCell;
        this.signInBannerDescription = signInBannerDescription;
        this.signInBannerHeader = signInBannerHeader;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static SignInBannerCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; with false, parent only supplies layout params for the inflated root.
     */
    public static SignInBannerCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_in_banner_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignInBannerCellBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in field order, so the first absent id is the one reported. For example, a
        // layout lacking mid_guideline reports mid_guideline even if the header is also missing,
        // because every lookup after it is skipped.
        missingId: {
            id = R.id.ibopSignIn;
            ImageView ibopSignIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibopSignIn == null) {
                break missingId;
            }

            id = R.id.mid_guideline;
            Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (midGuideline == null) {
                break missingId;
            }

            // Casts the root itself, so no lookup is needed; a root of any other type throws
            // ClassCastException here, after two lookups have already succeeded.
            ConstraintLayout signInBannerCell = (ConstraintLayout) rootView;

            id = R.id.sign_in_banner_description;
            TextView signInBannerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signInBannerDescription == null) {
                break missingId;
            }

            id = R.id.sign_in_banner_header;
            TextView signInBannerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signInBannerHeader == null) {
                break missingId;
            }

            return new SignInBannerCellBinding((ConstraintLayout) rootView, ibopSignIn, midGuideline,
                    signInBannerCell, signInBannerDescription, signInBannerHeader);
        }
        // getResourceName turns the int id into a readable name of the form package:type/entry, so
        // the message names the view's id as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
