/*
 * Stores the success screen's message text and two images in the activity and sends taps on the
 * done button to its onClick. The done button is only wired, not stored in an activity field, so
 * unbind clears it through this binding's own reference. A second unbind throws.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class GiftCardTransferSuccessActivity_ViewBinding implements Unbinder {
    private GiftCardTransferSuccessActivity target;

    private View doneBtn;

    public GiftCardTransferSuccessActivity_ViewBinding(GiftCardTransferSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardTransferSuccessActivity_ViewBinding(final GiftCardTransferSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup also checks the view's type, so a view under these ids that is not a
        // NomNomTextView or ImageView fails here.
        target.successText = Utils.findRequiredViewAsType(source, R.id.successText, "field 'successText'", NomNomTextView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
        // The description names only a method because no activity field receives this button.
        view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onClick'");
        doneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GiftCardTransferSuccessActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise dereference the already-nulled
        // doneBtn.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successText = null;
        target.userAvatar = null;
        target.recipientImage = null;

        doneBtn.setOnClickListener(null);
        doneBtn = null;
    }
}
