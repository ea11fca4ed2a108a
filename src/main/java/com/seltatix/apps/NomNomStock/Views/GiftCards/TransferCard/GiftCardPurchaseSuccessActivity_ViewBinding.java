/*
 * Connects two buttons in the activity's layout to its transferNowPressed and donePressed
 * handlers, and detaches them again. The binding keeps each clicked view so that unbind can clear
 * its listener. After unbind, target is null and a second call throws.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class GiftCardPurchaseSuccessActivity_ViewBinding implements Unbinder {
    private GiftCardPurchaseSuccessActivity target;

    private View transferCardBtn;
    private View doneBtn;

    public GiftCardPurchaseSuccessActivity_ViewBinding(GiftCardPurchaseSuccessActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardPurchaseSuccessActivity_ViewBinding(final GiftCardPurchaseSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout, so a
        // missing button fails when binding rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.transferCardBtn, "method 'transferNowPressed'");
        transferCardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferNowPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.doneBtn, "method 'donePressed'");
        doneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.donePressed();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        transferCardBtn.setOnClickListener(null);
        transferCardBtn = null;
        doneBtn.setOnClickListener(null);
        doneBtn = null;
    }
}
