/*
 * Connects a reward-detail activity to its layout and undoes that link on unbind. The constructor
 * finds each required view by id and stores it in the activity's fields. It also attaches click
 * listeners that forward to the activity's purchaseButtonPressed and backBtnPressed. The binding
 * keeps its own references to the two clickable views so that unbind can detach their listeners
 * later. unbind may run only once, after construction, because a second call throws.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedeemableRewardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null afterwards, which is how a repeated
     * unbind is detected.
     */
    private RedeemableRewardDetailActivity target;

    /**
     * Kept only so unbind can remove the listener from this view; the activity has no field for
     * the back button.
     */
    private View purchaseBtnView;
    private View backBtnView;

    /**
     * Looks up views under the window's decor view, so the activity's content view must already be
     * set or every required lookup throws.
     */
    public RedeemableRewardDetailActivity_ViewBinding(RedeemableRewardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedeemableRewardDetailActivity_ViewBinding(final RedeemableRewardDetailActivity target, View source) {
        this.target = target;

        target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
        target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
        target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", NomNomTextView.class);
        // The purchase button needs both a field and a click handler, so it is found once as a
        // plain View and then cast; castView throws if the view with this id is not a Button.
        View viewSource = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
        target.purchaseBtn = Utils.castView(viewSource, R.id.purchaseBtn, "field 'purchaseBtn'", Button.class);
        purchaseBtnView = viewSource;
        // The debouncing listener drops taps that arrive before its posted re-enable runs, so a
        // quick double tap calls purchaseButtonPressed once.
        purchaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.purchaseButtonPressed();
            }
        });
        // Stored as an untyped View, so any view type under this id is accepted.
        target.lockedImage = Utils.findRequiredView(source, R.id.lockedImage, "field 'lockedImage'");
        target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
        viewSource = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtnPressed'");
        backBtnView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    public void unbind() {
        RedeemableRewardDetailActivity target = this.target;
        // The null check turns a second unbind into an IllegalStateException instead of
        // dereferencing the already-nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardImage = null;
        target.rewardName = null;
        target.rewardMessage = null;
        target.purchaseBtn = null;
        target.lockedImage = null;
        target.lockImage = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views stop referencing it.
        purchaseBtnView.setOnClickListener(null);
        purchaseBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
