/*
 * Inflates or wraps the app-review prompt layout and exposes its root RelativeLayout and nine
 * child views: a logo and its card container, a button row, four NomNomTextViews and two plain
 * Views. inflate hands the inflated root to bind. bind looks each child up by id, casts it where a
 * specific type is needed and builds the binding through the private constructor. A missing child
 * stops the lookups and throws a NullPointerException naming the id that was not found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class SolicitAppReviewBinding {
    private final RelativeLayout rootView;

    public final ImageView appLogo;

    public final CardView appLogoContainer;

    public final LinearLayout buttonContainer;

    public final NomNomTextView cancelButton;

    public final NomNomTextView enjoyText;

    /**
     * Typed as plain View, so any kind of view carrying this id is accepted; nothing narrower is
     * assumed about it.
     */
    public final View horizontalLine;

    public final NomNomTextView navigateText;

    public final NomNomTextView rateUsButton;

    public final View verticalLine;

    /**
     * Private, so bind is the only way to create an instance, and every argument has passed its
     * null check by the time it gets here.
     */
    private SolicitAppReviewBinding(RelativeLayout rootView, ImageView appLogo,
            CardView appLogoContainer, LinearLayout buttonContainer, NomNomTextView cancelButton,
            NomNomTextView enjoyText, View horizontalLine, NomNomTextView navigateText,
            NomNomTextView rateUsButton, View verticalLine) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appLogoContainer = appLogoContainer;
        this.buttonContainer = buttonContainer;
        this.cancelButton = cancelButton;
        this.enjoyText = enjoyText;
        this.horizontalLine = horizontalLine;
        this.navigateText = navigateText;
        this.rateUsButton = rateUsButton;
        this.verticalLine = verticalLine;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static SolicitAppReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; with false, parent only lends its layout params to the new root.
     */
    public static SolicitAppReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solicit_app_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SolicitAppReviewBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A view that is found but has the wrong type fails differently from one that is missing.
        // For example, a buttonContainer that is not a LinearLayout throws ClassCastException at
        // its cast, not the missing-id NullPointerException.
        missingId: {
            id = R.id.appLogo;
            ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.appLogoContainer;
            CardView appLogoContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (appLogoContainer == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            NomNomTextView cancelButton = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.enjoyText;
            NomNomTextView enjoyText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (enjoyText == null) {
                break missingId;
            }

            id = R.id.horizontalLine;
            // No cast here, so only absence, not the view's type, can make this step fail.
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.navigateText;
            NomNomTextView navigateText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (navigateText == null) {
                break missingId;
            }

            id = R.id.rateUsButton;
            NomNomTextView rateUsButton = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (rateUsButton == null) {
                break missingId;
            }

            id = R.id.verticalLine;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root happens only after all nine lookups succeed, so
            // a root of another type throws ClassCastException at this point.
            return new SolicitAppReviewBinding((RelativeLayout) rootView, appLogo, appLogoContainer,
                    buttonContainer, cancelButton, enjoyText, horizontalLine, navigateText,
                    rateUsButton, verticalLine);
        }
        // The int id left over from the failed step becomes a name of the form package:id/entry,
        // so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
