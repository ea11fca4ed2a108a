/*
 * Runs the card payment screen for paying a table's check from the customer's own device. onCreate
 * reads the QR code version, builds the loyalty check-in API and loads a hosted card form in a
 * WebView. Once a finished page URL carries both a session key and a payment key, the payment is
 * sent in the background, and a loyalty check-in then leads to the confirmation screen.
 * Close-check, void and refund steps fall back on each other: a failed close refunds, three failed
 * voids refund, and both refund outcomes end in an alert. State is shared through this activity's
 * fields and the CheckService and BYODPaymentController singletons.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Network.RetrofitObject;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckService;
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.LoyaltyBYODCheckInApi;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.BYODAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPaymentConfirmation;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.Checkin;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.LoyaltyCheckin;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodcheckoutCardBinding;

import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BYODCheckoutCard extends AppCompatActivity {
    private ActivityByodcheckoutCardBinding binding ;
    /**
     * sessionKey, paymentKey, cardholderName and authCode are overwritten from the query string of
     * every page the form finishes loading.
     */
    String sessionKey;
    String paymentKey;
    String cardholderName;
    String authCode;
    String voidReference;
    /**
     * Source of the card number and type, the transaction invoice and the dateTime used when
     * closing the check or building a refund.
     */
    JSONObject paymentResult;

    String transactionId;
    String qrCodeVersion;
    String cardToken;
    /**
     * Counts void attempts and is shared by every instance of this screen, since it is static.
     */
    static int voidRetryCount = 1;

    Calendar calendar = Calendar.getInstance();

    CardDetectionHandler cardDetectionHandler = new CardDetectionHandler();
    /**
     * Locale.ROOT keeps '.' as the decimal separator, so the formatted text always parses back
     * with Double.parseDouble; for example 10.123 formats as "10.12".
     */
    DecimalFormat amountFormat = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Accepts a two-digit month from 01 to 12, a slash and any two digits; a month of 13 or 00
     * does not match.
     */
    Pattern expiryPattern = Pattern.compile("((1[0-2])|(0[1-9]))/[0-9]{2}");
    AlertDialog alertDialog;
    private LoyaltyBYODCheckInApi loyaltyCheckInApi;

    /**
     * The transaction time must be set on the shared check before closeCheck runs. Any exception
     * propagates to the AsyncLoader callback.
     */
    private void closeCheckWithPayment() throws Exception {
        CheckService.sharedInstance().check.setTransactionTime(paymentResult.getString("dateTime"));
        CheckService.sharedInstance().closeCheck(buildCloseCheckJson());
    }

    /**
     * Any close failure is turned into a refund; a successful close goes to the confirmation
     * screen without loyalty data.
     */
    private void onCloseCheckComplete(Exception exception) {
        LoadingDialog.dismiss();

        if (exception != null) {
            refundPayment();
        } else {
            TransitionManager.startActivity(BYODCheckoutCard.this, BYODPaymentConfirmation.class);
        }
    }

    /**
     * OK handler of errorDialog, which clears the stored session and returns to the dashboard.
     */
    private void dismissAlertAndExit(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        resetSessionAndExit();
    }

    private void submitBYODPayment() throws Exception {
        // The table code, the request body from getRequestJSON and the QR code version all go to
        // the shared payment controller.
        BYODPaymentController.sharedInstance().payBYODCheck(BYODPaymentController.sharedInstance().tableCode, getRequestJSON(), qrCodeVersion);
    }

    /**
     * Runs as the AsyncLoader callback of proceedPayment, with exception null on success.
     */
    private void onPaymentResult(Exception exception) {
        if (exception != null) {
            LoadingDialog.dismiss();
            if(exception instanceof NomNomException){
                NomNomException nomNomException = (NomNomException) exception;
                // For these status codes the server's own message is shown, and dismissing it
                // opens the dashboard. Every other failure is tracked and shown as the generic
                // payment error.
                if(nomNomException.errorcode == 400 || nomNomException.errorcode == 402 || nomNomException.errorcode == 404 || nomNomException.errorcode == 409
                        || nomNomException.errorcode == 500 || nomNomException.errorcode == 504){
                    BYODAlertViewUtils.setStyle("ihop");
                    alertDialog = BYODAlertViewUtils.showAlert(this,exception.getMessage(),
                            "", new AlertDismissListener(this), false);
                }else{
                    Analytics.getInstance().trackBYODPayment(" BYOD Payment Failure");
                    displayErrorMessage();
                }
            }
            else {
                Analytics.getInstance().trackBYODPayment(" BYOD Payment Failure");
                displayErrorMessage();
            }
        } else {
            // Only a successful payment reaches the loyalty check-in.
            checkIn();
        }

    }

    private void submitRefund() throws Exception {
        // The refund is posted for the current restaurant, with a body from buildRefundJson.
        BYODPaymentController.sharedInstance().refund(DNResource.sharedInstance().restaurantId, buildRefundJson());
    }

    private void onToolbarNavigationClick(View view) {
        finishActivity();
    }
    private void onProceedConfirmed(DialogInterface dialogInterface, int i) {
        proceedPayment();
    }
    private void voidPaymentRequest() throws Exception {
        String restaurantId = DNResource.sharedInstance().restaurantId;
        Check check = CheckService.sharedInstance().check;
        // Voids the payment on the current check using the stored voidReference.
        BYODPaymentController.sharedInstance().voidPayment(restaurantId, check.id, voidReference);
    }

    /**
     * Each failure adds one to voidRetryCount and retries while it is at most 3. Starting from 1,
     * the first two failures raise it to 2 and 3 and retry, and the third raises it to 4 and falls
     * back to a refund.
     */
    private void onVoidResult(Exception exception) {
        LoadingDialog.dismiss();

        if (exception != null) {
            voidRetryCount++;
            if (voidRetryCount <= 3) {
                voidPayment();
            } else {
                refundPayment();
            }
        } else {
            // A successful void still ends in the payment error alert.
            displayErrorMessage();
        }
    }
    /**
     * Besides building the body, this records the invoice as transactionId both here and on the
     * shared check, so later steps can read it.
     */
    private JSONObject buildCloseCheckJson() {

        try {
            JSONObject json = new JSONObject();
            json.put("tip", CheckService.sharedInstance().check.tip);
            json.put("token", cardToken);
            json.put("tenderReference", paymentResult.getJSONObject("card").getString("number"));
            json.put("terminalId", "");
            transactionId = paymentResult.getJSONObject("transaction").getString("invoice");
            json.put("transactionId", transactionId);
            CheckService.sharedInstance().check.setTransactionId(transactionId);
            json.put("tenderType", paymentResult.getJSONObject("card").getString("type"));
            return json;
        } catch (JSONException e) {
            // On a JSON failure an alert is shown and an empty object is returned, so the close
            // request goes out without these fields.
            BYODAlertViewUtils.showAlert(this,e.getMessage());
            return new JSONObject();
        }
    }
    private JSONObject buildRefundJson() {
        try {
            Check check = CheckService.sharedInstance().check;
            JSONObject json = new JSONObject();
            JSONObject amount = new JSONObject();
            // The refund total is the check total plus tip, rounded to two decimals by
            // getCheckTotalWithTipAmount.
            amount.put("total", getCheckTotalWithTipAmount(check));
            json.put("amount", amount);
            JSONObject card = new JSONObject();
            JSONObject token = new JSONObject();
            token.put("value", cardToken);
            card.put("token", token);
            json.put("card", card);
            // The invoice ties the refund to the original transaction.
            json.put("transaction", new JSONObject().put("invoice", paymentResult.getJSONObject("transaction").getString("invoice")));
            return json;
        } catch (JSONException e) {
            BYODAlertViewUtils.showAlert(this,e.getMessage());
            return new JSONObject();
        }
    }
    /**
     * JavaScript is enabled for the hosted form. The loading dialog shown here is dismissed when
     * any page finishes.
     */
    private void loadPaymentForm() {
        LoadingDialog.show(this, "Please Wait");
        binding.creditCardWebview.getSettings().setJavaScriptEnabled(true);
        binding.creditCardWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LoadingDialog.dismiss();

                Uri uri = Uri.parse(url);
                authCode = uri.getQueryParameter("ancode");
                sessionKey = uri.getQueryParameter("skey");
                paymentKey = uri.getQueryParameter("pkey");
                cardholderName = uri.getQueryParameter("chname");

                if (sessionKey != null && paymentKey != null) {
                    proceedPayment();
                }
            }
        });
        String urlString = "";
        // A QR code version of "1", in any case, sends version=1; any other value sends version=2.
        if (qrCodeVersion.equalsIgnoreCase("1")){
            urlString = "https://payments.example/en/pay/mobile-payment-form?alphanumcode=" +
                    BYODPaymentController.sharedInstance().tableCode + "&tip=" + BYODPaymentController.sharedInstance().check.tip + "&version=1";
        }else{
            urlString = "https://payments.example/en/pay/mobile-payment-form?alphanumcode=" +
                    BYODPaymentController.sharedInstance().tableCode + "&tip=" + BYODPaymentController.sharedInstance().check.tip + "&version=2";
        }

        binding.creditCardWebview.loadUrl(urlString);
    }
    /**
     * Clears the stored location, check and restaurant ids and turns ordering back on before
     * leaving for the dashboard.
     */
    void resetSessionAndExit() {
        NomNomSharedPreferenceHandler.delete("locationId");
        NomNomSharedPreferenceHandler.delete("checkId");
        NomNomSharedPreferenceHandler.delete("restaurantId");
        NomNomSharedPreferenceHandler.put("isOrderingEnabled",true);
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        // CLEAR_TOP removes screens above an existing dashboard instead of stacking a new one on
        // them.
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboardIntent);
        finish();
    }
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpToolbar, and qrCodeVersion and loyaltyCheckInApi must
        // be set before loadPaymentForm, which reads the version and can start a payment that ends
        // in checkIn.
        binding = ActivityByodcheckoutCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar();
        // Falls back to "1" when no QR code version is stored.
        qrCodeVersion = NomNomSharedPreferenceHandler.getString(getString(R.string.BOYD_QRCode_Version),"1");
        loyaltyCheckInApi = RetrofitObject.INSTANCE.getRetrofitJvm(RetrofitObject.RetrofitType.LOYALTY,null,null).create(LoyaltyBYODCheckInApi.class);
        loadPaymentForm();
    }


    /**
     * Closes the check in the background, and onCloseCheckComplete handles the result.
     */
    public void closeCheck() {
        AsyncLoader.load(() -> {
            closeCheckWithPayment();
        }, (exception) -> {
            onCloseCheckComplete(exception);
        });
    }

    /**
     * Shows the generic payment error; its button dismisses the alert and opens the dashboard.
     */
    public void displayErrorMessage() {
        BYODAlertViewUtils.setStyle("ihop");
        alertDialog = BYODAlertViewUtils.showAlert(this,getResources().getString(R.string.paymentError),"",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                TransitionManager.startActivity(BYODCheckoutCard.this, DashboardActivity.class);
            }
        }, false);

    }

    public void errorDialog(){
        AlertDialog dialog = (new AlertDialog.Builder(this)).create();
        dialog.setTitle(this.getResources().getString(R.string.error_title));
        dialog.setMessage((CharSequence)this.getResources().getString(R.string.error_message_string));
        dialog.setCancelable(false);
        // -1 is DialogInterface.BUTTON_POSITIVE. The dialog cannot be cancelled, so OK is the only
        // way out, and it resets the session.
        dialog.setButton(-1, (CharSequence)this.getResources().getString(R.string.message_ok), this::dismissAlertAndExit);
        dialog.show();
    }

    /**
     * Earns loyalty points for the paid check, then moves on to the confirmation screen.
     */
    public void checkIn() {
        LoadingDialog.show(this, "Please Wait");
        String punchAccessToken = "";
        try {
            punchAccessToken = NomNomApplication.getAppContext().getPunchAccessToken();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The reward code comes from stored preferences and is null when none is stored.
        Checkin checkin = new Checkin(NomNomSharedPreferenceHandler.getString(getString(R.string.rewardcode),null));

        LoyaltyCheckin loyaltyCheckin = new LoyaltyCheckin( punchAccessToken, checkin);
        Call<BYODLoyaltyCheckInDetailsResponse> checkInResponse = loyaltyCheckInApi.checkinLoyaltyPoints(loyaltyCheckin);

        checkInResponse.enqueue(new Callback<BYODLoyaltyCheckInDetailsResponse>() {
            @Override
            public void onResponse(Call<BYODLoyaltyCheckInDetailsResponse> call, Response<BYODLoyaltyCheckInDetailsResponse> response) {
                LoadingDialog.dismiss();
                // Any HTTP response still reaches the confirmation screen. Only a 200 passes the
                // wrapped loyalty details, and other codes put null under the same key.
                if(response.code() == 200){
                    BYODLoyaltyCheckInDetailsResponse doResody = response.body();
                    Bundle bundle = TransitionManager.getBundle(BYODCheckoutCard.this);
                    bundle.putParcelable("LoyaltyCheckPanCoin", Parcels.wrap(doResody));
                    TransitionManager.startActivity(BYODCheckoutCard.this, BYODPaymentConfirmation.class, bundle);
                }else{
                    Bundle bundle = TransitionManager.getBundle(BYODCheckoutCard.this);
                    bundle.putParcelable("LoyaltyCheckPanCoin", null);
                    TransitionManager.startActivity(BYODCheckoutCard.this, BYODPaymentConfirmation.class, bundle);
                }
            }

            @Override
            public void onFailure(Call<BYODLoyaltyCheckInDetailsResponse> call, Throwable t) {
                LoadingDialog.dismiss();
                errorDialog();
            }
        });
    }

    /**
     * Rounds the sum to two decimals by formatting and parsing it again; 10.123 plus 2.0 becomes
     * "12.12" and then 12.12.
     */
    public double getCheckTotalWithTipAmount(Check check) {
        return Double.parseDouble(amountFormat.format(check.total + check.tip));
    }
    public JSONArray getItemsJsonArray() throws JSONException {
        JSONArray itemsArray = new JSONArray();
        Check check = CheckService.sharedInstance().check;
        return itemsArray;
    }
    /**
     * Builds the payment body from the table code, the form's session and payment keys, the tip in
     * cents and the cardholder name, plus an optional receipt taken from the screen's bundle.
     */
    public JSONObject getRequestJSON() {
        JSONObject requestJson = new JSONObject();
        try {
            Check check = BYODPaymentController.sharedInstance().check;
            requestJson.put("code", BYODPaymentController.sharedInstance().tableCode);
            requestJson.put("sessionKey", sessionKey);
            requestJson.put("paymentKey", paymentKey);
            JSONObject amountJson = new JSONObject();
            amountJson.put("tip", getTipInCents(check.tip));
            requestJson.put("amount", amountJson);
            JSONObject cardJson = new JSONObject();
            cardJson.put("name", cardholderName);
            requestJson.put("card", cardJson);

            Bundle extras = TransitionManager.getBundle(this);
            boolean isEmailEnabled = extras.getBoolean("digital_receipt");
            if (isEmailEnabled) {
                // The receipt is added only when digital_receipt is true and the address or number
                // is not empty.
                if (!extras.getString("email").equals("")) {
                    JSONObject receiptJson = new JSONObject();
                    receiptJson.put("recipient", extras.getString("email"));
                    receiptJson.put("channel", "email");
                    requestJson.put("receipt", receiptJson);
                }
                if (!extras.getString("number").equals("")) {
                    // Non-digits are stripped and +1 is prefixed, so "555 010 1234" becomes
                    // "+15550101234".
                    String number = "+1" + FormValidator.removeWhiteSpaces(extras.getString("number").replaceAll("[^\\d]+", ""));
                    JSONObject receiptJson = new JSONObject();
                    receiptJson.put("recipient", number);
                    receiptJson.put("channel", "sms");
                    // This uses the same "receipt" key, so when both an email and a number are
                    // given the SMS receipt replaces the email one.
                    requestJson.put("receipt", receiptJson);
                }
            }
        } catch (JSONException e) {
            BYODAlertViewUtils.showAlert(this,e.getMessage());
        }
        return requestJson;
    }
    /**
     * Rounding instead of truncating keeps binary error from losing a cent: 0.29 * 100 gives
     * 28.999999999999996, which rounds to 29 rather than casting to 28.
     */
    public int getTipInCents(double tip) {
        return (int) Math.round(tip * 100.0d);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loading dialog and sends the payment in the background; onPaymentResult dismisses
     * the dialog on failure, and checkIn takes it over on success.
     */
    public void proceedPayment() {
        LoadingDialog.show(this, "Please Wait");

        AsyncLoader.load(() -> {
            submitBYODPayment();
        }, (ex) -> {
            onPaymentResult(ex);
        });
    }


    public void refundPayment() {
        LoadingDialog.show(this, "Please Wait");

        // The refund request runs in the background and the callback below handles both outcomes.
        AsyncLoader.load(() -> {
            submitRefund();
        }, (exception) -> {
                LoadingDialog.dismiss();
            // A successful refund still shows the payment error, since the payment did not stand.
            // A failed refund is tracked and the customer is told.
            if (exception != null) {
                Analytics.getInstance().trackBYODPayment( " BYOD refund amount failure");
                BYODAlertViewUtils.showAlert(this, "Sorry, your payment could not be completed or refunded. Please speak to the restaurant staff.");
            }
            else {
                displayErrorMessage();
            }
        });
    }

    public void scanCard() {
    }


    /**
     * The toolbar's cross button only finishes this screen and does not reset the session.
     */
    public void setUpToolbar() {
        binding.byodToolbar.title.setText("Card Details");
        binding.byodToolbar.title.setTextColor(Color.GRAY);
        binding.byodToolbar.title.setBackgroundColor(Color.WHITE);
        binding.byodToolbar.titleContainer.setBackgroundColor(Color.WHITE);
        binding.byodToolbar.toolbar.setNavigationIcon(R.drawable.cross_btn);
        binding.byodToolbar.toolbar.setNavigationContentDescription("Cancel");
        binding.byodToolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        binding.byodToolbar.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);



    }

    /**
     * Asks for confirmation before paying. Yes calls proceedPayment, No just closes the dialog,
     * and tapping outside does nothing.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to proceed?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", this::onProceedConfirmed);

        builder.setNegativeButton("No", (dialog, which) -> {
        }).show();
    }

    /**
     * Sends the void in the background; onVoidResult retries, refunds or shows the error.
     */
    public void voidPayment() {
        LoadingDialog.show(this, "Please Wait");
        AsyncLoader.load(() -> {
            voidPaymentRequest();
        }, (exception) -> {
            onVoidResult(exception);
        });
    }
}
