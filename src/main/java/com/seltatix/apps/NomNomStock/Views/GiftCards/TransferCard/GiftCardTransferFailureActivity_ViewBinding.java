/*
 * Binds the transfer-failure screen. Three buttons (retry, try again, send message) are both
 * stored in the activity and wired to retryClicked, onTryAgainClick and onClick, while two text
 * views and two images are only stored. Every lookup is required, so an id missing from the layout
 * or a view of the wrong type throws during construction. unbind reverses both halves: it nulls
 * the activity's seven fields, then removes the three click listeners through this binding's own
 * references.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class GiftCardTransferFailureActivity_ViewBinding implements Unbinder {
    private GiftCardTransferFailureActivity target;

    /**
     * These are kept apart from the activity's fields so unbind can still reach the views after
     * the activity's references are nulled.
     */
    private View retryBtn;
    private View tryAgainBtn;
    private View sendMsgBtn;

    public GiftCardTransferFailureActivity_ViewBinding(GiftCardTransferFailureActivity target) {
        // The decor view is the search root, so the content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardTransferFailureActivity_ViewBinding(final GiftCardTransferFailureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'retryClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtn = view;
        // With a debouncing listener, taps that arrive before clicks are re-enabled on the main
        // thread are dropped, so a double tap does not run retryClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainBtn, "field 'tryAgainBtn' and method 'onTryAgainClick'");
        target.tryAgainBtn = Utils.castView(view, R.id.tryAgainBtn, "field 'tryAgainBtn'", Button.class);
        tryAgainBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainClick();
            }
        });
        target.failText = Utils.findRequiredViewAsType(source, R.id.failText, "field 'failText'", NomNomTextView.class);
        target.failInstructionText = Utils.findRequiredViewAsType(source, R.id.failInstructionText, "field 'failInstructionText'", NomNomTextView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
        target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", Button.class);
        sendMsgBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftCardTransferFailureActivity target = this.target;
        // A second call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.retryBtn = null;
        target.tryAgainBtn = null;
        target.failText = null;
        target.failInstructionText = null;
        target.userAvatar = null;
        target.sendMsgBtn = null;
        target.recipientImage = null;

        // Clearing the listeners means the views no longer hold the anonymous listeners, which
        // capture the activity.
        retryBtn.setOnClickListener(null);
        retryBtn = null;
        tryAgainBtn.setOnClickListener(null);
        tryAgainBtn = null;
        sendMsgBtn.setOnClickListener(null);
        sendMsgBtn = null;
    }
}
