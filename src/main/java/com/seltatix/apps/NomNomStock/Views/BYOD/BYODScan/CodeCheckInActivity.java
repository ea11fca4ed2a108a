/*
 * Lets the user type a seven-character table code instead of scanning one. When the seventh
 * character arrives, the code is checked against the alphanumeric pattern, decoded with Hashids
 * and split into restaurant and location ids, which are saved to shared preferences. AsyncLoader
 * then runs fetchCheck, which loads the table's check, configures BYODPaymentController and stores
 * the check id and ordering flag, and handleLoadResult decides whether to proceed. Invalid codes
 * shake the field, announce an accessibility error and show an alert.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience.BYODUser;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityCodeCheckInBinding;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hashids.Hashids;
import org.json.JSONException;

public class CodeCheckInActivity extends AppCompatActivity {

    private ActivityCodeCheckInBinding binding;
    Pattern alphanumericPattern = Pattern.compile("[a-zA-Z0-9]+");
    /**
     * The decoded number must be exactly seven digits, because decodeAndProceed splits it into
     * four restaurant digits and three location digits.
     */
    Pattern digitsPattern = Pattern.compile("[0-9]{7}");
    String restaurantId;
    String locationId;
    String tableCode;
    Check check;
    boolean orderingEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCodeCheckInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.Title.setVisibility(View.GONE);
        binding.encodedText.setContentDescription("Alphanumeric Code ");
        // The keyboard is hidden before finish() so it doesn't stay open over the next screen.
        binding.scanCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager manager = (InputMethodManager)
                        getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(binding.scanCodeButton.
                        getWindowToken(), 0);
                finish();
            }
        });
        binding.encodedText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.encodedText.setContentDescription(s);
                // This fires only when the text length is exactly seven. Typing an eighth
                // character does nothing, and deleting back to seven characters triggers a new
                // decode.
                if (s != null && s.length() == 7) {
                    tableCode = s + "";
                    decodeAndProceed();
                    binding.encodedText.announceForAccessibility("value changed to " + tableCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadCheck() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // fetchCheck's thrown exception, if any, reaches handleLoadResult as ex; null there means
        // success.
        AsyncLoader.load(this::fetchCheck, this::handleLoadResult);
    }

    private void fetchCheck() throws NomNomException, IOException, JSONException {
        // Loads the table's check by its table code. configure then receives the restaurant id,
        // location id, table code and check together.
        check = BYODPaymentController.sharedInstance().getCheck(tableCode, "1");
        BYODPaymentController.sharedInstance().configure(restaurantId, locationId, tableCode, check);
        NomNomSharedPreferenceHandler.put("checkId", check.getId());
        orderingEnabled = check.orderingEnabled;
        NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferenceOrderingEnabled), orderingEnabled);
    }

    private void handleLoadResult(Exception ex) {
        LoadingDialog.dismiss();

        if (ex != null) {
            // On any failure the controller is still configured with the ids and table code, but
            // with a null check.
            BYODPaymentController.sharedInstance().configure(restaurantId, locationId, tableCode, null);
            // A missing check, detected by its message or a 404 error code, is not treated as an
            // error, and the user proceeds just as on success. Any other failure shows the alert
            // and keeps the user here.
            if (ex instanceof NomNomException && ("The requested check does not exist.".equalsIgnoreCase(ex.getMessage()) || ((NomNomException) ex).errorcode == 404)) {
                BYODUser.sharedInstance(this).userExperience.proceed();
            } else {
                NomNomAlertViewUtils.showAlert(this, "Table code invalid. Please try entering your code again.", "", "Okay", null, null, null, false);
            }
        } else {
            BYODUser.sharedInstance(this).userExperience.proceed();
        }
    }

    public void decodeAndProceed() {
        if (!validateInput()) return;

        // The table code is a hashid of the restaurant and location ids
        Hashids decoder = new Hashids("HASHIDS_SALT_PLACEHOLDER", 7, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890");
        long[] decoded = decoder.decode(tableCode);

        // validateOutput only shakes the field and announces the error, so the alert is shown
        // here. validateInput shows its own alert.
        if (!validateOutput(decoded)) {
            NomNomAlertViewUtils.showAlert(this, "Table code invalid. Please try entering your code again.", "", "Okay", null, null, null, false);
            return;
        }

        // For example, a decoded 1234567 gives restaurantId "1234" and locationId "567".
        restaurantId = ("" + decoded[0]).substring(0, 4);
        locationId = ("" + decoded[0]).substring(4);
        NomNomSharedPreferenceHandler.put(getString(R.string.restaurantId), restaurantId);
        NomNomSharedPreferenceHandler.put(getString(R.string.locationId), locationId);

        // The ids are saved before the check loads, so they stay stored even if loading fails.
        loadCheck();

    }

    public boolean validateInput() {
        Matcher matcher = alphanumericPattern.matcher(tableCode);
        if (!matcher.matches()) {
            binding.encodedText.shakeAnimate();
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.adaTableCodeErrorMessage));
            NomNomAlertViewUtils.showAlert(this, "Table code invalid. Please try entering your code again.", "", "Okay", null, null, null, false);
            return false;
        }
        return true;
    }

    public boolean validateOutput(long[] decoded) {
        // A null result, an empty array or a first value that is not exactly seven digits all
        // reject the code. For example, 123456 fails because it has six digits, and a long prints
        // no leading zeros.
        if (decoded == null || decoded.length == 0 || !digitsPattern.matcher(decoded[0] + "").matches()) {
            binding.encodedText.shakeAnimate();
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.adaTableCodeErrorMessage));
            return false;
        }
        return true;
    }

}
