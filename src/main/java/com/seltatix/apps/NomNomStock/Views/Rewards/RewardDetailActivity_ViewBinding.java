/*
 * Fills six view fields of a reward-detail activity from its layout and nulls them again on
 * unbind. No click listeners are attached, so the only state the binding keeps is the target.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class RewardDetailActivity_ViewBinding implements Unbinder {
    private RewardDetailActivity target;

    public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
        // Uses the decor view as the search root, so it must be called after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
        this.target = target;

        // Field and id names differ here: backgroundImage comes from bckImage and date from
        // rewardDate. Each lookup throws IllegalStateException, naming the field, if the id is
        // absent or the view has another type.
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
        target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
        target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        RewardDetailActivity target = this.target;
        // Clearing target before the fields makes any later unbind call throw rather than repeat
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundImage = null;
        target.date = null;
        target.rewardName = null;
        target.rewardMessage = null;
        target.toolbar = null;
        target.qrCode = null;
    }
}
