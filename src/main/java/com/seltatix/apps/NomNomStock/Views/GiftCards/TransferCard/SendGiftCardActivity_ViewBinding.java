/*
 * Wires four clickable views of the send-gift-card screen, two buttons and two layouts, to
 * buyCardPressed, buyGiftCardLayout, transferExistingCardPressed and transferLayoutPressed. None
 * of them is stored in the activity, so the four view fields here are the only references kept,
 * and unbind uses them to remove each listener. After unbind, target is null and a further call
 * throws.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class SendGiftCardActivity_ViewBinding implements Unbinder {
    private SendGiftCardActivity target;

    private View buyNewCardBtn;
    /**
     * Paired with buyNewCardBtn: a tap on either the button or this layout reaches the activity,
     * but through different handlers, buyCardPressed and buyGiftCardLayout.
     */
    private View butGiftCardLayout;
    private View transferExistingCardBtn;
    /**
     * In the same way, the button goes to transferExistingCardPressed and this layout goes to
     * transferLayoutPressed.
     */
    private View transferLayout;

    public SendGiftCardActivity_ViewBinding(SendGiftCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendGiftCardActivity_ViewBinding(final SendGiftCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, and names the handler in the message so the failing binding
        // can be identified.
        view = Utils.findRequiredView(source, R.id.buyNewCardBtn, "method 'buyCardPressed'");
        buyNewCardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCardPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.butGiftCardLayout, "method 'buyGiftCardLayout'");
        butGiftCardLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyGiftCardLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.transferExistingCardBtn, "method 'transferExistingCardPressed'");
        transferExistingCardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferExistingCardPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.transferLayout, "method 'transferLayoutPressed'");
        transferLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferLayoutPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is checked directly because no activity fields need resetting afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        buyNewCardBtn.setOnClickListener(null);
        buyNewCardBtn = null;
        butGiftCardLayout.setOnClickListener(null);
        butGiftCardLayout = null;
        transferExistingCardBtn.setOnClickListener(null);
        transferExistingCardBtn = null;
        transferLayout.setOnClickListener(null);
        transferLayout = null;
    }
}
