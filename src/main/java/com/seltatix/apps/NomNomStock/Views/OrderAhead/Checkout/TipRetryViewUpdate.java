/*
 * Finishes the tip retry whether or not the reset threw: it closes the loading dialog, calls
 * applyTipFor on the checkout activity, then refreshes that activity's view.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

class TipRetryViewUpdate implements AsyncLoader.CompletionBlock {


    final TipRetryCompletion completion;
    TipRetryViewUpdate(TipRetryCompletion tipRetryCompletion) {
        completion = tipRetryCompletion;
    }

    @Override
    public void run(Exception exception) {
        LoadingDialog.dismiss();
        CheckoutActivity.applyTipFor(completion.activity);
        completion.activity.updateView();
    }
}
