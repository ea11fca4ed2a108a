/*
 * Wraps the seekbar layout, whose root is itself a RatingBar, so the binding has no child lookups
 * and seekBar is the same object as rootView.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.seltatix.apps.NomNomStock.R;

public final class SeekbarBinding {
    private final RatingBar rootView;

    public final RatingBar seekBar;

    private SeekbarBinding(RatingBar rootView, RatingBar seekBar) {
        this.rootView = rootView;
        this.seekBar = seekBar;
    }

    public View getRoot() {
        return getRootView();
    }

    public RatingBar getRootView() {
        return rootView;
    }

    public static SeekbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeekbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root is rejected up front with an exception whose message is "rootView"; a root that
     * is not a RatingBar fails at the cast instead.
     */
    public static SeekbarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RatingBar seekBar = (RatingBar) rootView;

        return new SeekbarBinding(seekBar, seekBar);
    }
}
