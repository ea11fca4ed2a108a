/*
 * Binds the card number and security code input fields and the add button of an
 * AddExistingCardActivity, and sends add-button clicks to its onClick(). The button is looked up
 * once and stored both on the activity and in this binding. Unbind clears the three activity
 * fields and then detaches the listener; a second unbind throws.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class AddExistingCardActivity_ViewBinding implements Unbinder {
    private AddExistingCardActivity target;

    private View addCardView;

    public AddExistingCardActivity_ViewBinding(AddExistingCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddExistingCardActivity_ViewBinding(final AddExistingCardActivity target, View source) {
        this.target = target;

        View view;
        // cardNumber and securityCode must both be EditText views; the typed lookup fails on any
        // other view class at that id.
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
        target.securityCode = Utils.findRequiredViewAsType(source, R.id.securityCode, "field 'securityCode'", EditText.class);
        // A missing addCard id stops binding here, after the two input fields have already been
        // set on the activity.
        view = Utils.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'onClick'");
        target.addCard = Utils.castView(view, R.id.addCard, "field 'addCard'", Button.class);
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler is called with no arguments, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddExistingCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNumber = null;
        target.securityCode = null;
        target.addCard = null;

        // Detaching the listener breaks the link from the button back to the activity held by the
        // anonymous listener.
        addCardView.setOnClickListener(null);
        addCardView = null;
    }
}
