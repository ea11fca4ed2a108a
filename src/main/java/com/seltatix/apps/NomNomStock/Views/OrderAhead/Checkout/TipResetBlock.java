package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;

/**
 * Background step of the tip retry: it stores the basket's tip percentage on the checkout activity
 * as pendingTip, then sets the basket tip to zero through CheckoutService.
 */
class TipResetBlock implements AsyncLoader.SyncBlock {

    final TipRetryCompletion completion;
    TipResetBlock(TipRetryCompletion tipRetryCompletion) {
        completion = tipRetryCompletion;
    }

    @Override
    public void run() throws Exception {
        completion.activity.pendingTip = completion.basket.tipPercentage;
        CheckoutService.sharedInstance().setTipAmount(0.0D);
    }
}
