/*
 * Loads a card-entry page in a WebView and runs a purchase, close-check and refund sequence for
 * the current check. On create it fetches a Payment from CheckService through AsyncLoader, then
 * loads its redirect URL and watches navigation for the payment's success or failure URL.
 * proceedPayment posts a purchase built from the shared check; success closes the check on the
 * server, and a failed close triggers a refund using the invoice from the purchase response.
 * purchaseResponse links these steps, so closeCheckOnServer and buildRefundJson need a successful
 * purchase first. Each AsyncLoader step reports to a callback that receives the exception, or
 * null.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.Payment;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.BYODAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPaymentConfirmation;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodPlaceOrderBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BYODPlaceOrderActivity extends BaseActivity {

    /**
     * The root locale keeps '.' as the decimal separator, so Double.parseDouble can read the
     * output under any device locale; the pattern rounds to two places.
     */
    DecimalFormat amountFormat = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Written by fetchPaymentCheck and read by the WebView callbacks; volatile makes that write
     * visible to reads on other threads.
     */
    volatile Payment payment;
    String customerFirstName, cardToken;
    /**
     * Set by submitPurchase; closeCheckOnServer reads its dateTime and buildRefundJson its
     * transaction invoice, so both need a completed purchase.
     */
    JSONObject purchaseResponse;
    AlertDialog errorDialog;
    private ActivityByodPlaceOrderBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityByodPlaceOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        // setupView cannot run here: payment stays null until fetchPaymentCheck completes and
        // hands off to onPaymentCheckLoaded.
        loadPaymentCheck();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupView() {
        WebViewClient client = new WebViewClient() {

            // This overload is used on newer Android versions and the String one below on older
            // ones, so both must keep the same logic.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // contains rather than equals, so a success URL with extra query parameters still
                // matches; returning true stops the WebView load and opens the confirmation screen
                // instead.
                if (url.contains(payment.getSuccessURL())) {
                    TransitionManager.startActivity(BYODPlaceOrderActivity.this, BYODPaymentConfirmation.class);
                    return true;
                } else if (url.contains(payment.getFailureURL())) {
                    NomNomAlertViewUtils.showAlert(BYODPlaceOrderActivity.this, "Sorry, payment did not process successfully. Please pay at the restaurant or try another card.", "", "Okay",
                            (dialog, i) -> onBackPressed(), null, null, false);
                }
                return false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                {
                    if (url.contains(payment.getSuccessURL())) {
                        TransitionManager.startActivity(BYODPlaceOrderActivity.this, BYODPaymentConfirmation.class);
                        return true;
                        } else if (url.contains(payment.getFailureURL())) {
                        NomNomAlertViewUtils.showAlert(BYODPlaceOrderActivity.this, "Sorry, payment did not process successfully. Please pay at the restaurant or try another card", "", "Okay",
                                (dialog, i) -> onBackPressed(), null, null, false);
                    }
                    return false;
                }

            }
        };

        binding.creditCardWebview.getSettings().setJavaScriptEnabled(true);

        binding.creditCardWebview.setWebViewClient(client);
        // The extra parameter is joined with '&', so redirectURL is expected to already contain a
        // query string.
        binding.creditCardWebview.loadUrl(payment.redirectURL + "&brand=1");
    }

    public void setUpToolbar() {
        binding.toolbarByod.title.setText("Card Details");
        binding.toolbarByod.title.setTextColor(Color.GRAY);
        binding.toolbarByod.title.setBackgroundColor(Color.WHITE);
        binding.toolbarByod.titleContainer.setBackgroundColor(Color.WHITE);
        binding.toolbarByod.toolbar.setNavigationIcon(R.drawable.cross_btn);
        binding.toolbarByod.toolbar.setNavigationContentDescription("Cancel");
        binding.toolbarByod.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Cancel only finishes the activity; nothing is sent to the server.
        binding.toolbarByod.toolbar.setNavigationOnClickListener(v -> onCancelClicked(v));
    }

    private void loadPaymentCheck() {
        AsyncLoader.load(this::fetchPaymentCheck, this::handleLoadError);
    }

    /**
     * SneakyThrows lets checked exceptions from the service call escape undeclared, so they reach
     * handleLoadError.
     */
    @SneakyThrows
    private void fetchPaymentCheck() {
        payment = CheckService.sharedInstance().paymentCheck();
        // setupView touches the WebView, so it is routed back to the UI thread.
        AsyncLoader.loadOnUIThread(this::onPaymentCheckLoaded);
    }

    private void handleLoadError(Exception error) {
        LoadingDialog.dismiss();
        if (error != null) showErrorAlert(error);
    }

    private void onPaymentCheckLoaded(Exception error) {
        setupView();
    }

    public void closeCheck() {
        AsyncLoader.load(this::closeCheckOnServer, this::onCloseCheckResult);
    }

    @SneakyThrows
    private void closeCheckOnServer() {
        // Stamps the shared check with the purchase's dateTime before the close request, which
        // itself carries only the tip.
        CheckService.sharedInstance().check.setTransactionTime(purchaseResponse.getString("dateTime"));
        CheckService.sharedInstance().closeCheck(buildCloseCheckJson());
    }

    /**
     * A failed close after a successful charge leads to a refund rather than leaving the customer
     * charged for an open check.
     */
    private void onCloseCheckResult(Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            refundPayment();
        } else {
            TransitionManager.startActivity(this, BYODPaymentConfirmation.class);
        }
    }

    public void displayErrorMessage() {
        BYODAlertViewUtils.setStyle("IHOP");
        // goToDashboard handles the button and dismisses the dialog through errorDialog, so the
        // field must be assigned here.
        errorDialog = BYODAlertViewUtils.showAlert(this, getResources().getString(R.string.paymentError), "", this::goToDashboard, false);
    }

    private void goToDashboard(View view) {
        errorDialog.dismiss();
        TransitionManager.startActivity(this, DashboardActivity.class);
    }

    /**
     * Builds the purchase body: amount with subtotal, tax, tip and rounded total; the card token
     * nested under token.value; a customer with an empty last name; and
     * transaction.purchaseCard.productDescriptors. On a JSONException an alert shows and the
     * object built so far is returned.
     */
    public JSONObject getRequestJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            Check check = CheckService.sharedInstance().check;
            BYODBasketService.sharedInstance().getByodBasket();

            Integer.parseInt(DNResource.sharedInstance().restaurantId);

            JSONObject amountObject = new JSONObject();
            amountObject.put("subtotal", check.subtotal);
            amountObject.put("tax", check.tax);
            amountObject.put("tip", check.tip);
            // The charged total is check.total plus tip rounded to cents, the same figure
            // buildRefundJson later refunds.
            amountObject.put("total", getCheckTotalWithTipAmount(check));
            jsonObject.put("amount", amountObject);

            JSONObject cardObject = new JSONObject();
            cardObject.put("token", new JSONObject().put("value", cardToken));
            jsonObject.put("card", cardObject);

            JSONObject customerObject = new JSONObject();
            customerObject.put("firstName", customerFirstName);
            customerObject.put("lastName", "");
            jsonObject.put("customer", customerObject);

            JSONObject transactionObject = new JSONObject();
            JSONObject purchaseCardObject = new JSONObject();
            purchaseCardObject.put("productDescriptors", getItemsJsonArray());
            transactionObject.put("purchaseCard", purchaseCardObject);
            jsonObject.put("transaction", transactionObject);
        } catch (JSONException e) {
            BYODAlertViewUtils.showAlert(this, e.getMessage());
        }
        return jsonObject;
    }

    public void proceedPayment() {
        LoadingDialog.show(this, "Please Wait");
        // onPurchaseResult receives the exception from submitPurchase, or null on success.
        AsyncLoader.load(this::submitPurchase, this::onPurchaseResult);
    }

    @SneakyThrows
    private void submitPurchase() {
        purchaseResponse =
                BYODPaymentController.sharedInstance().purchase(DNResource.sharedInstance().restaurantId,
                        getRequestJSON());
    }

    private void onPurchaseResult(Exception error) {
        // On failure the loading dialog is dismissed here; on success it stays up through
        // closeCheck and is dismissed in onCloseCheckResult.
        if (error != null) {
            LoadingDialog.dismiss();
            BYODAlertViewUtils.showAlert(this, error.getMessage());
            Analytics.getInstance().trackBYODPayment(" BYOD Payment Failure");
            BYODAlertViewUtils.showAlert(this, "Sorry, we were unable to process the payment. Please pay at the restaurant or try another card");
        } else {
            closeCheck();
        }
    }

    public void refundPayment() {
        LoadingDialog.show(this, "Please Wait");
        AsyncLoader.load(this::submitRefund, this::onRefundResult);
    }

    @SneakyThrows
    private void submitRefund() {
        BYODPaymentController.sharedInstance().refund(DNResource.sharedInstance().restaurantId,
                buildRefundJson());
    }

    /**
     * A successful refund still ends in the payment-error dialog, because the order was not
     * completed. A failed refund is tracked and the customer is told.
     */
    private void onRefundResult(Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            Analytics.getInstance().trackBYODPayment(" BYOD refund amount failure");
            BYODAlertViewUtils.showAlert(this, "Sorry, your payment could not be completed or refunded. Please speak to the restaurant staff.");
        } else {
            displayErrorMessage();
        }
    }

    /**
     * Example: total 43.20 and tip 7.776 give 50.976, formatted as "50.98" and parsed back to
     * 50.98.
     */
    public double getCheckTotalWithTipAmount(Check check) {
        return Double.parseDouble(amountFormat.format(check.total + check.tip));
    }

    public JSONArray getItemsJsonArray() throws JSONException {
        JSONArray itemsArray = new JSONArray();
        Check check = CheckService.sharedInstance().check;
        return itemsArray;
    }

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * On a JSONException an alert shows and an empty object is sent instead.
     */
    private JSONObject buildCloseCheckJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tip", CheckService.sharedInstance().check.tip);
            return jsonObject;
        } catch (JSONException e) {
            BYODAlertViewUtils.showAlert(this, e.getMessage());
        }
        return new JSONObject();
    }

    private JSONObject buildRefundJson() {
        Check check = CheckService.sharedInstance().check;
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject amountObject = new JSONObject();
            amountObject.put("total", getCheckTotalWithTipAmount(check));
            jsonObject.put("amount", amountObject);

            JSONObject cardObject = new JSONObject();
            cardObject.put("token", new JSONObject().put("value", cardToken));
            jsonObject.put("card", cardObject);

            // The invoice from the purchase response identifies which charge to reverse; a missing
            // transaction or invoice key throws into the catch below.
            JSONObject invoiceTransaction = new JSONObject().put("invoice",
                    purchaseResponse.getJSONObject("transaction").getString("invoice"));
            jsonObject.put("transaction", invoiceTransaction);

            return jsonObject;
        } catch (JSONException e) {
            BYODAlertViewUtils.showAlert(this, e.getMessage());
        }
        return new JSONObject();
    }

    private void showErrorAlert(Exception error) {
        LoadingDialog.dismiss();
        // Objects.toString falls back to the exception's own toString when its message is null, so
        // a log line is always written.
        FirebaseCrashlytics.getInstance().log(Objects.toString(error.getMessage(), error.toString()));
        NomNomAlertViewUtils.showAlert(this, error.getMessage(), "", "Okay", this::onAlertConfirmed, null, null,
                false);
    }

    private void onAlertConfirmed(DialogInterface dialog, int i) {
        // Broadcasts CheckChanged through the app-wide context before going back.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CheckChanged);
        onBackPressed();
    }
}
