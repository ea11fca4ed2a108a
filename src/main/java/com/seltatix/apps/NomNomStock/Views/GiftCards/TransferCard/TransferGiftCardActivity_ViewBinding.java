/*
 * Binds the transfer form. The card's amount, name and image, the recipient email-or-number input
 * and the select-from-contact button are stored in the activity, and taps on select-from-contact
 * and transfer-now go to onClick and transferNowPressed. Only select-from-contact is both a field
 * and a click target; transfer-now is wired but not stored. unbind clears the five fields, then
 * both listeners, and throws if it was already called.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class TransferGiftCardActivity_ViewBinding implements Unbinder {
    private TransferGiftCardActivity target;

    private View selectFromContactBtn;
    private View transferNowBtn;

    public TransferGiftCardActivity_ViewBinding(TransferGiftCardActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TransferGiftCardActivity_ViewBinding(final TransferGiftCardActivity target, View source) {
        this.target = target;

        View view;
        target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
        target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
        // A view with this id that is not an EditText makes binding throw.
        target.recipientEmailOrNumber = Utils.findRequiredViewAsType(source, R.id.recipientEmailOrNumber, "field 'recipientEmailOrNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selectFromContact, "field 'selectFromContact' and method 'onClick'");
        target.selectFromContact = Utils.castView(view, R.id.selectFromContact, "field 'selectFromContact'", Button.class);
        selectFromContactBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
        // This view is held only in transferNowBtn, which unbind needs in order to clear the
        // listener, since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.transferNow, "method 'transferNowPressed'");
        transferNowBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferNowPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be nulled after this.target is cleared.
        TransferGiftCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardAmount = null;
        target.cardName = null;
        target.recipientEmailOrNumber = null;
        target.selectFromContact = null;
        target.cardImage = null;

        selectFromContactBtn.setOnClickListener(null);
        selectFromContactBtn = null;
        transferNowBtn.setOnClickListener(null);
        transferNowBtn = null;
    }
}
