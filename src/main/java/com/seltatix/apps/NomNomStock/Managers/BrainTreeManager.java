/*
 * Runs a Braintree Drop-in payment for one activity at a time. checkout stores the callback and
 * activity, shows a loading dialog and fetches a client token in the background. With a token and
 * a positive amount, it launches the Drop-in UI for a result. The hosting activity must forward
 * onActivityResult here so the nonce and device data reach the callback. The static instance is
 * cleared after completion or failure, so the next getInstance starts from new state.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

public class BrainTreeManager {
    static BrainTreeManager instance;

    Activity activity;
    String clientToken;
    /**
     * Request code passed to launchDropInForResult and matched again in onActivityResult.
     */
    public final static int ResultPaymentNonceCode = 11223;
    BrainTreeCompletionCallback callback;

    public interface BrainTreeCompletionCallback {
        void onCompletionCallback(String nonce, String deviceData);
    }

    public enum CardOperation {
        Purchase(1),
        Reload(2),
        GiftCard(3);

        public int val;

        CardOperation(int val) {
            this.val = val;
        }

        /**
         * Linear lookup by value: for example, from(2) returns Reload, and an unknown value such
         * as 4 returns null.
         */
        public static CardOperation from(int val) {
            for (CardOperation operation : values()) {
                if (operation.val == val) {
                    return operation;
                }
            }
            return null;
        }
    }

    /**
     * Only the static reference is dropped. Async callbacks already holding this object still run
     * against its fields.
     */
    private void clearInstance() {
        instance = null;
    }

    private void fetchClientToken(AsyncLoader.CompletionBlock onSucessBlock) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Assigned on the background thread. The completion block then receives any
                // exception thrown here, or null.
                clientToken = StoreValueCardService.sharedInstance().fetchClientToken(StoreValueCardService.PaymentProcessor.BrainTree);
            }
        }, onSucessBlock);
    }

    private boolean isActivityAlive() {
        return (activity != null && !activity.isFinishing());
    }

    private void startPayment(final double amount, CardOperation operation, StoreValueCard card) {
        // If the activity is gone, the flow stops quietly: no alert is shown and the callback is
        // not called.
        if (!isActivityAlive()) {
            clearInstance();
            return;
        }

        if (clientToken != null && !clientToken.isEmpty()) {
            // start drop in UI
            if (amount <= 0) {
                NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.paymentErrorSelectAmount));
                return;
            }
            DropInRequest dropInRequest = new DropInRequest();
            DropInClient dropInClient = new DropInClient(BrainTreeManager.getInstance().activity, clientToken, dropInRequest);

            // The activity must be a FragmentActivity, or this cast throws. The result comes back
            // through onActivityResult with ResultPaymentNonceCode.
            dropInClient.launchDropInForResult((FragmentActivity) activity, ResultPaymentNonceCode);
        } else {
            // An empty token ends the flow with an alert, a callback of nulls, and the instance
            // cleared.
            NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.paymentFailedToConnect));
            if (callback != null)
                callback.onCompletionCallback(null, null);
            clearInstance();
        }
    }

    public static BrainTreeManager getInstance() {
        if (instance == null)
            instance = new BrainTreeManager();
        return instance;
    }

    public void checkout(final Activity cx, final BrainTreeCompletionCallback completionCallback, final double amount, final CardOperation op, final StoreValueCard cardF) {
        callback = completionCallback;
        activity = cx;
        // Resetting the token stops a token from an earlier checkout being reused if this fetch
        // fails.
        clientToken = null;
        LoadingDialog.show(cx, activity.getString(R.string.pleaseWait));
        fetchClientToken(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                // Example: a fetch that succeeds with amount 0 shows the select-amount alert
                // instead. Both failure paths report nulls to the callback and clear the instance.
                if (error == null && amount > 0) {
                    LoadingDialog.dismiss();
                    BrainTreeManager.this.startPayment(amount, op, cardF);
                } else {
                    LoadingDialog.dismiss();
                    if (error == null)
                        NomNomAlertViewUtils.showAlert(cx, cx.getString(R.string.paymentErrorSelectAmount));
                    else
                        NomNomUtils.showErrorAlert(cx, error);
                    completionCallback.onCompletionCallback(null, null);
                    BrainTreeManager.this.clearInstance();
                }
            }
        });
    }

    /**
     * Only a RESULT_OK for the matching request code reaches the callback. A cancel or other
     * result ends without calling it, and the instance is cleared in every case.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isActivityAlive()) {
            LoadingDialog.dismiss();
            if (requestCode == ResultPaymentNonceCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // The Drop-in result is read from this extra, and the payment method nonce
                    // string is taken from it.
                    DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                    String nonce = result.getPaymentMethodNonce().getString();
                    String deviceData = result.getDeviceData();
                    if (callback != null)
                        callback.onCompletionCallback(nonce, deviceData);
                }
            }
        }
        clearInstance();
    }
}
