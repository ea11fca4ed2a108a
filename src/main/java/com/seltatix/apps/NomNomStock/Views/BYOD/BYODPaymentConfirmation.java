/*
 * Final screen after a check is paid at the table. It shows the amount paid including tip, the
 * loyalty points earned, the current points balance and where the digital receipt went, and it
 * offers survey, rewards and close actions. onCreate builds the loyalty API client and starts the
 * balance request, then fills the views from the shared BYODPaymentController check and from the
 * bundle passed in through TransitionManager. Back, cancel, see-account and the Okay button in
 * showError all clear the saved locationId, checkId and restaurantId and set isOrderingEnabled to
 * true before leaving.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODUser;
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyBalanceResponse;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.RetrofitObject;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.LoyaltyBYODCheckInApi;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.BYODLoyaltyCheckInDetailsResponse;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodpaymentConfirmationBinding;

import org.parceler.Parcels;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BYODPaymentConfirmation extends BaseActivity implements View.OnClickListener {

    private ActivityByodpaymentConfirmationBinding binding;
    private LoyaltyBYODCheckInApi loyaltyApi;
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Unwraps the Parceler parcel stored under "LoyaltyCheckPanCoin" in the bundle handed over by
     * TransitionManager. It is unwrapped again on every call and may be null.
     */
    private BYODLoyaltyCheckInDetailsResponse getCheckDetails() {
        return Parcels.unwrap(TransitionManager.getBundle(BYODPaymentConfirmation.this).getParcelable("LoyaltyCheckPanCoin"));
    }

    /**
     * The only place Crashlytics is used, and only the exception message is logged. Pressing Okay
     * leaves through finishActivity.
     */
    private void showError(Exception e) {
        LoadingDialog.dismiss();
        crashlytics.log(e.getMessage());
        NomNomAlertViewUtils.showAlert(this, e.getMessage(), "", "Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                finishActivity();
            }
        }, null, null, false);
    }

    private void populateDetails() {
        binding.btnRate.setOnClickListener(this);
        binding.btnSeeAccount.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

        binding.textMessagePriceDetails.setText("$" + FormatterMap.getStringWithMinFractionDigits(getCheckTotalWithTipAmount(), 2) + " " + getResources().getString(R.string.byod_payment_messaage));
        // With no check-in details, the earned line shows the generic error string. Otherwise the
        // chain expects the response, the confirmation and the points to all be present.
        if (getCheckDetails() == null) {
            binding.textPancoinEarnedMessage.setText(getResources().getString(R.string.error_message_string));
        } else {
            binding.textPancoinEarnedMessage.setText(getResources().getString(R.string.you_eran_message_details, getCheckDetails().getByodLoyaltyCheckInResponse().getCheckInConfirmation().getPointsEarned()));
        }

    }

    private void setupReceipt() {
        BaseBundle bundle = TransitionManager.getBundle(this);
        // The receipt row appears only when "digital_receipt" is set and a destination is known.
        // Email wins over phone number, and if both are empty the row is hidden. When the flag is
        // true, the bundle must hold non-null "email" and "number" strings, because equals is
        // called on each.
        if (bundle.getBoolean("digital_receipt")) {
            binding.clDigitalReceipt.setVisibility(View.VISIBLE);
            if (!bundle.getString("email").equals("")) {
                binding.iconReceipt.setImageResource(R.drawable.ic_email);
                binding.textReceipt.setText(bundle.getString("email"));
            } else if (!bundle.getString("number").equals("")) {
                binding.iconReceipt.setImageResource(R.drawable.ic_sms);
                binding.textReceipt.setText(bundle.getString("number"));

            } else {
                binding.clDigitalReceipt.setVisibility(View.GONE);
            }
        } else {
            binding.clDigitalReceipt.setVisibility(View.GONE);
        }
        // The rate-experience row follows a boolean preference keyed by a string resource and
        // stays hidden when that preference is absent.
        if (NomNomSharedPreferenceHandler.getBoolean(getString(R.string.IsActiveQUALTRICS), false)) {
            binding.llRateExp.setVisibility(View.VISIBLE);
        } else {
            binding.llRateExp.setVisibility(View.GONE);
        }
    }

    private void closeCheck() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(
                new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                    }
                },
                new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        // Any exception passes to showError, which alerts the user and, after
                        // Okay, leaves the screen.
                        if (e != null) {
                            showError(e);
                        }
                    }
                }
        );
    }

    private User getLoggedInUser() {
        return UserService.sharedInstance().getLoggedInUser();
    }

    /**
     * Clears the same keys as finishActivity and re-enables ordering, but also broadcasts the
     * reward event and lets NomNomUtils pick the next screen instead of opening the dashboard
     * directly.
     */
    private void moveToReward() {
        NomNomSharedPreferenceHandler.delete("locationId");
        NomNomSharedPreferenceHandler.delete("checkId");
        NomNomSharedPreferenceHandler.delete("restaurantId");
        NomNomSharedPreferenceHandler.put("isOrderingEnabled", true);
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), getString(R.string.braodcast_reward));
        NomNomUtils.proceedUserToCorrectStartScreen(this);
        finish();
    }

    public BYODUser createUser() {
        User user = getLoggedInUser();
        if (user != null) {
            return new BYODUser(user.getFirstName(), user.getLastName(), user.getContactNumber(), user.getEmailAddress());
        }
        // When nobody is logged in, the result is a user with four empty fields rather than null.
        return new BYODUser("", "", "", "");
    }

    /**
     * A non-cancelable alert whose only button dismisses it. Unlike showError, it keeps the user
     * on this screen.
     */
    public void errorDialog() {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.error_title));
        alertDialog.setMessage(getResources().getString(R.string.something_went_wrong));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.message_ok), (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }

    protected void finishActivity() {
        NomNomSharedPreferenceHandler.delete("locationId");
        NomNomSharedPreferenceHandler.delete("checkId");
        NomNomSharedPreferenceHandler.delete("restaurantId");
        NomNomSharedPreferenceHandler.put("isOrderingEnabled", true);
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TOP closes any activities sitting above an existing dashboard instance, so the
        // payment screens are not left behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public double getCheckTotalWithTipAmount() {
        // Reads both values from the shared controller's current check at call time. Example: a
        // total of 20.0 plus a tip of 3.0 returns 23.0.
        return BYODPaymentController.sharedInstance().check.total + BYODPaymentController.sharedInstance().check.tip;
    }

    public void loadPancoinBalance() {
        LoadingDialog.show(this, "Please Wait");
        String authHeader = "";
        try {
            authHeader = NomNomApplication.getAppContext().getPunchAccessToken();
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            authHeader = "";
        }
        loyaltyApi.getLoyaltyBalance(authHeader).enqueue(new Callback<LoyaltyBalanceResponse>() {
            @Override
            public void onResponse(Call<LoyaltyBalanceResponse> call, Response<LoyaltyBalanceResponse> response) {
                LoadingDialog.dismiss();
                int status = response.code();
                // Only a 200 updates the balance text, and it expects a non-null body with the
                // whole points chain. Any other status leaves the text unchanged once the dialog
                // is dismissed.
                switch (status) {
                    case 200:
                        LoyaltyBalanceResponse loyaltyBalanceResponse = response.body();
                        binding.textPancoinBalance.setText(getResources().getString(R.string.pancoin_balance, loyaltyBalanceResponse.getLoyaltyBalanceDetails().getLoyaltyAccountBalance().getAvailablePoints()));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<LoyaltyBalanceResponse> call, Throwable t) {

                // A failure with no HTTP response shows the generic error dialog.
                LoadingDialog.dismiss();
                errorDialog();

            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finishActivity();
    }

    @Override
    public void onClick(View v) {
        // Opens the survey page in a browser, with restaurantNo and checkId taken from preferences
        // as query values, or empty when they are missing. finishActivity and moveToReward delete
        // checkId, so the link carries it only while this screen is still open.
        if (v.getId() == R.id.btn_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://feedback.example/jfe/form/SURVEY_ID?RestaurantNo=%1$s&CheckNo=%2$s",
                    NomNomSharedPreferenceHandler.getString("restaurantNo", ""), NomNomSharedPreferenceHandler.getString("checkId", ""))));
            startActivity(intent);
        }
        if (v.getId() == R.id.btn_see_account) {
            moveToReward();
        }
        if (v.getId() == R.id.cancelBtn) {
            this.finishActivity();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityByodpaymentConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // loyaltyApi must exist before loadPancoinBalance runs, because that call uses it straight
        // away.
        loyaltyApi = RetrofitObject.INSTANCE.getRetrofitJvm(RetrofitObject.RetrofitType.LOYALTY, null, null).create(LoyaltyBYODCheckInApi.class);
        // loadPancoinBalance and closeCheck both show the loading dialog. populateDetails and
        // setupReceipt run immediately, without waiting for either of them.
        loadPancoinBalance();
        closeCheck();
        populateDetails();
        setupReceipt();
    }
}
