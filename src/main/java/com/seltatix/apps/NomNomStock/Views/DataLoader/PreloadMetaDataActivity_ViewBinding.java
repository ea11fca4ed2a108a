/*
 * Wires a PreloadMetaDataActivity's progress spinner and two text views to the views with matching
 * ids in its layout, and clears those fields again on unbind. Built with only the activity, it
 * looks the views up inside the window's decor view. Unbind may be called once, after which the
 * binding holds no reference to the activity.
 */
package com.seltatix.apps.NomNomStock.Views.DataLoader;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class PreloadMetaDataActivity_ViewBinding implements Unbinder {
    private PreloadMetaDataActivity target;

    public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target) {
        // Searching from the decor view means the activity's content view must already be set, or
        // the required lookups fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target, View source) {
        this.target = target;

        target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'progressSpinner'", ProgressBar.class);
        target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", TextView.class);
        target.fetchingInfoText = Utils.findRequiredViewAsType(source, R.id.fetchingInfoText, "field 'fetchingInfoText'", TextView.class);
    }

    @Override
    public void unbind() {
        PreloadMetaDataActivity target = this.target;
        // A second unbind fails here rather than quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressSpinner = null;
        target.welcomeText = null;
        target.fetchingInfoText = null;
    }
}
