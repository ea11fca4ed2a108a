/*
 * Inflates or wraps the survey rating layout and exposes its root LinearLayout, a RatingBar and a
 * NomNomTextView. inflate passes the root to bind, which looks up the two children by id and
 * either builds the binding or throws naming the first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class SurveyRatingBarBinding {
    private final LinearLayout rootView;

    public final RatingBar ratingBar;

    public final NomNomTextView ratingBarText;

    private SurveyRatingBarBinding(LinearLayout rootView, RatingBar ratingBar,
            NomNomTextView ratingBarText) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.ratingBarText = ratingBarText;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static SurveyRatingBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; with false, parent only provides layout params for the inflated root.
     */
    public static SurveyRatingBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.survey_rating_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SurveyRatingBarBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Example: if ratingBar is absent, id still holds R.id.ratingBar at the break, so it is
        // the one named, and ratingBarText is never looked up.
        missingId: {
            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingBarText;
            NomNomTextView ratingBarText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingBarText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups succeed; a root of
            // another type throws ClassCastException at this point.
            return new SurveyRatingBarBinding((LinearLayout) rootView, ratingBar, ratingBarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
