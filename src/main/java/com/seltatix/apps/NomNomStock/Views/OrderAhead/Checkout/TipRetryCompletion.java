package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

/**
 * Handles the result of an asynchronous checkout call. On success it only closes the loading
 * dialog. On failure it shows the error. Then, if tips are allowed and the basket has a positive
 * tip percentage, it resets the tip in the background with TipResetBlock followed by
 * TipRetryViewUpdate; otherwise it just refreshes the checkout view.
 */
class TipRetryCompletion implements AsyncLoader.CompletionBlock {
    final CheckoutActivity activity;
    final Basket basket;
    final Activity activity2;
    TipRetryCompletion(CheckoutActivity checkoutActivity, Basket basket, Activity activity) {
        this.activity = checkoutActivity;
        this.basket = basket;
        this.activity2 = activity;
    }

    @Override
    public void run(Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
            NomNomUtils.showErrorAlert(activity, ex);
            if (CheckoutActivity.isTipAllowedFor(activity) && basket.tipPercentage > 0.0D) {
                // The second activity reference hosts the new loading dialog, which
                // TipRetryViewUpdate later dismisses.
                LoadingDialog.show(activity2, activity.getString(R.string.pleaseWait));
                AsyncLoader.load(new TipResetBlock(this), new TipRetryViewUpdate(this));
            } else {
                activity.updateView();
            }
        }
    }
}
