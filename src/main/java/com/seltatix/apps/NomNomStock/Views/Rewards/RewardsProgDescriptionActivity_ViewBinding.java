/*
 * Binds the single tier-description container of an activity on construction and nulls it on
 * unbind, which may be called only once.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class RewardsProgDescriptionActivity_ViewBinding implements Unbinder {
    private RewardsProgDescriptionActivity target;

    /**
     * Searches the window's decor view, so the content view must be in place first.
     */
    public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target, View source) {
        this.target = target;

        target.tierDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.tierDescriptionContainer, "field 'tierDescriptionContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RewardsProgDescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tierDescriptionContainer = null;
    }
}
