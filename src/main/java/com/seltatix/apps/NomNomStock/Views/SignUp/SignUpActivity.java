/*
 * Drives the account sign-up screen: it binds the form views, validates the inputs on submit, and
 * creates the account by one of two paths chosen by NomNomApplication.isIDMService. In the service
 * path it first fetches a client token, stores it on RetrofitClientAfterAuth, then posts the form
 * through the user API and saves provider tokens from a 201 response. Otherwise it builds a User
 * and hands it to UserService through AsyncLoader. On either path a checked disclaimer box chains
 * a token request and then a contact-creation POST over OkHttp, while Facebook and Google sign-in
 * results come back through onActivityResult.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.FacebookManager;
import com.seltatix.apps.NomNomStock.Managers.GoogleSignInManager;
import com.seltatix.apps.NomNomStock.Model.AuthUser.AuthResponceModel;
import com.seltatix.apps.NomNomStock.Model.CreateUser.UserResponseModel;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth;
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService;
import com.seltatix.apps.NomNomStock.RetrofitClasses.RetrofitClientAfterAuth;
import com.seltatix.apps.NomNomStock.Utils.ConnectionDetector;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher;
import com.seltatix.apps.NomNomStock.Security.Cryptor;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * One instance serves as text watcher, date-set listener and click listener, so the same object is
 * registered on several views, and onClick tells the social buttons apart by view id.
 */
public class SignUpActivity extends FragmentManagerActivity implements TextWatcher, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    @BindView(R.id.create_account_button)
    Button createAccountButton;
    @BindView(R.id.first_name)
    MaterialEditText firstName;
    @BindView(R.id.last_name)
    MaterialEditText lastName;
    @BindView(R.id.email_address)
    MaterialEditText emailAddress;
    @BindView(R.id.password)
    MaterialEditText password;
    @BindView(R.id.phone_number)
    MaterialEditText phoneNumber;
    @BindView(R.id.disclaimer)
    NomNomTextView disclaimer;
    @BindView(R.id.disclaimer_check)
    CheckBox disclaimerCheck;
    @BindView(R.id.social_login)
    LinearLayout socialLogin;
    @BindView(R.id.facebook_button)
    RelativeLayout facebookButton;
    @BindView(R.id.google_button)
    RelativeLayout googleButton;

    /**
     * Shown when validateForm fails and hidden again when a create-user call starts.
     */
    protected @BindView(R.id.validation_alert) LinearLayout validationAlert;

    /**
     * Month is zero-based, as Calendar and DatePicker use it; all three are seeded with today's
     * date by initBirthdayDefaults.
     */
    private int birthYear, birthMonth, birthDay;
    /**
     * Set only by onDateSet, so until a date is picked formatBirthday returns null and today's
     * default date is never sent.
     */
    private boolean birthdaySelected;
    /**
     * Written by the token response inside callSalesforceAPI, which OkHttp delivers on its own
     * callback thread.
     */
    private String tokenType,accessToken;
    /**
     * Managers are created anew on each button tap and kept in fields so that onActivityResult can
     * pass the sign-in result back to the same object.
     */
    private FacebookManager facebookManager;
    private GoogleSignInManager googleSignInManager;
    /**
     * onCreate points both fields at the same service instance.
     */
    private APIService authApiService,userApiService;
    /**
     * Sent as inputSource only when createContact gets an empty provider, that is, for plain email
     * sign-up.
     */
    private final String inputSourceTag = "EXAMPLEBRAND_ANDROID_APP";

    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the client token and the new account come from the account service.
        authApiService = userApiService = ApiUtilsAfterAuth.INSTANCE.getAPIService();
        setUpView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a social sign-in screen or the privacy page
        // counts as another screen view.
        Analytics.getInstance().trackScreen("sign_up_screen");
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks views up by id in
     * the inflated layout, and every later step uses the bound fields.
     */
    protected void setUpView() {
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        setTitle(getString(R.string.signUpTitle));
        initBirthdayDefaults();
        setupPhoneWatcher();
        // In service mode the social row is hidden and its click listeners are never attached, so
        // onClick cannot fire for those buttons.
        if (NomNomApplication.isIDMService) {
            socialLogin.setVisibility(View.GONE);
        } else {
            socialLogin.setVisibility(View.VISIBLE);
            setListeners();
        }
        // The capitalizing watchers are added before the generic ones, so the first and last name
        // fields each end up with two listeners.
        addCapitalizeWatchers();
        addTextWatchers();
        updateFormState();

        setDisclaimerText();
    }

    private void setListeners() {
        // Routes both taps to onClick, which switches on the view id.
        if (facebookButton != null) facebookButton.setOnClickListener(this);
        if (googleButton != null) googleButton.setOnClickListener(this);
    }

    protected void setupPhoneWatcher() {
        // Only the display of the number is left to MyPhoneTextWatcher, since validation and the
        // request code strip every non-digit before use.
        phoneNumber.addTextChangedListener(new MyPhoneTextWatcher(phoneNumber));
    }

    /*
        Creates the account through the user API and stores the provider tokens from the response.
     */
    public void createUser() {

        // The keys here are the field names the user API reads; the phone number is the only
        // optional entry.
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("firstName",firstName.getText().toString());
        reqBody.put("lastName",lastName.getText().toString());
        reqBody.put("emailAddress",emailAddress.getText().toString());
        reqBody.put("password",password.getText().toString());
        // An empty phone leaves contactNumber out; otherwise only the digits are parsed to a long,
        // e.g. "(555) 123-4567" becomes 5551234567.
        if(!phoneNumber.getText().toString().equals(""))
            reqBody.put("contactNumber",Long.parseLong(phoneNumber.getText().toString().replaceAll("[^\\d]+","")));

        // The alert is cleared before the request so a stale validation message is not left
        // showing during the call.
        validationAlert.setVisibility(View.GONE);
        userApiService.createUser(reqBody).enqueue(new Callback<UserResponseModel>() {
            @Override
            public void onResponse(Call<UserResponseModel> call, Response<UserResponseModel> response) {
                timber.log.Timber.tag("CreateUserResponse").d(response.toString());
                // Dismisses the dialog shown in requestAuthAndCreateUser, whatever the status
                // code.
                LoadingDialog.dismiss();
                // Only 201 is taken as success; any other code goes to one of the error branches
                // below.
                if(response.code() == 201){
                    User user = new User();
                    user.setFirstName(response.body().getDetails().getFirstName());
                    user.setLastName(response.body().getDetails().getLastName());
                    user.setEmailAddress(response.body().getDetails().getEmailAddress());
                    if(response.body().getDetails().getContactNumber() != null)
                        user.setContactNumber(String.valueOf(response.body().getDetails().getContactNumber()));

                    // Provider names are matched exactly and case-sensitively: the first literal's
                    // access token is handed to Cryptor under a fixed key, and the second's
                    // authentication token is saved both to shared preferences and onto the user.
                    for(int i=0;i<response.body().getDetails().getProviders().size();i++){
                        if(response.body().getDetails().getProviders().get(i).getName().equals("punchh")){
                            try {
                                Cryptor.getInstance().encryptValues(response.body().getDetails().getProviders().get(i).getAccessToken()
                                        ,"PunchAuthToken");
                            } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        }
                        else   if(response.body().getDetails().getProviders().get(i).getName().equals("OLO")){
                            NomNomSharedPreferenceHandler.put("oloAuthToken",response.body().getDetails().getProviders().get(i).getAuthenticationToken());
                            user.setOloAuthToken(response.body().getDetails().getProviders().get(i).getAuthenticationToken());

                        }



                    }

                    //call API to create contact in Salesforce marketing cloud if Email Marketing checkbox is checked
                    user.setEmailSubscription(true);
                    // Both subscriptions are set true whatever the checkbox says; the checkbox
                    // only decides whether the marketing contact is created.
                    user.setPushNotificationSubscription(true);
                    if(disclaimerCheck.isChecked()){
                        // An empty provider string selects the plain email URLs, credentials and
                        // inputSource in the contact calls.
                        callSalesforceAPI(user, "");
                    }


                    try {
                        ContactOptions contactOptions = new ContactOptions(
                                disclaimerCheck.isChecked(),
                                true,
                                true,
                                true
                        );
                        // Any exception here is printed and swallowed, and the authentication
                        // check below alone decides whether the screen closes.
                        UserService.sharedInstance().createUser(user);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The screen closes only when UserService reports an authenticated user;
                    // otherwise it stays open with the dialog already dismissed.
                    if (UserService.sharedInstance().isUserAuthenticated()){
                        FacebookManager.loadUserData(SignUpActivity.this, true);
                        finish();
                    }
                }

                else if(String.valueOf(response.code()).matches("400|401|404|405|406|409|415|501")){
                    try {
                        JSONObject jObjError = null;

                        // The error body is read as JSON with MessageCode and Message keys; a
                        // failure to read or parse it is printed and no alert appears.
                        jObjError = new JSONObject(response.errorBody().string());
                        String code = jObjError.getString("MessageCode");
                        // Two known codes map to localized messages, and every other code shows
                        // the server's own Message text.
                        if(code.equals("SVC-ERR-0009"))
                            NomNomUtils.showErrorAlert(SignUpActivity.this, getString(R.string.string_error_signup_migration));
                        else if(code.equals("SVC-ERR-0011"))
                            NomNomUtils.showErrorAlert(SignUpActivity.this, getString(R.string.string_error_signup_phn_no));
                        else {
                            String error = jObjError.getString("Message");
                            NomNomUtils.showErrorAlert(SignUpActivity.this, error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else NomNomUtils.showErrorAlert(SignUpActivity.this, getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<UserResponseModel> call, Throwable t) {
                LoadingDialog.dismiss();
                // A transport failure shows the throwable's message text directly.
                NomNomUtils.showErrorAlert(SignUpActivity.this, t.getMessage());
            }
        });

    }


    /*
    Fetch Access-Token once before Create User API Call.
     */

    private void requestAuthAndCreateUser() {

        // The dialog stays up across both calls when the token request succeeds, and is dismissed
        // by whichever callback ends the chain.
        LoadingDialog.show(this, getString(R.string.signUpPleaseWait));

        authApiService.AuthUser().enqueue(new Callback<AuthResponceModel>() {
            @Override
            public void onResponse(Call<AuthResponceModel> call, Response<AuthResponceModel> response) {

                if(response.isSuccessful()){
                    // The static token must be assigned before createUser runs, because createUser
                    // sends its request immediately.
                    RetrofitClientAfterAuth.accessToken = response.body().getAccessToken();
                    createUser();
                }
                else {
                    NomNomUtils.showErrorAlert(SignUpActivity.this, getString(R.string.something_went_wrong));
                    LoadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<AuthResponceModel> call, Throwable t) {
                LoadingDialog.dismiss();
                NomNomUtils.showErrorAlert(SignUpActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }


    @OnClick(R.id.create_account_button)
    public void createAccount() {
        // validateForm runs every field check, so all invalid fields show errors at once.
        if (validateForm()) {
            NomNomUIUtils.hideSoftKeyboard(this);

            // Connectivity is checked only on the service path; the other path relies on
            // AsyncLoader's error handler.
            if (NomNomApplication.isIDMService) {
                ConnectionDetector connectionDetector = new ConnectionDetector(this);
                if (connectionDetector.isConnectingToInternet()) {
                    requestAuthAndCreateUser();
                }else {
                    NomNomUtils.showErrorAlert(this, getString(R.string.string_error_internet_connection));
                }
            } else {
                // Non-service path: the user is built from the form fields here instead of from a
                // server response.
                LoadingDialog.show(this, getString(R.string.signUpPleaseWait));
                User user = new User();
                user.setFirstName(firstName.getText().toString());
                user.setLastName(lastName.getText().toString());
                user.setEmailAddress(emailAddress.getText().toString());
                user.setPassword(password.getText().toString());
                // Digits only, so an empty field stays an empty string instead of being left out.
                user.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
                // Null unless a birthday was picked through onDateSet.
                user.setBirthday(formatBirthday());
                user.setEmailSubscription(true);
                user.setPushNotificationSubscription(true);

                final ContactOptions contactOptions = new ContactOptions(
                        disclaimerCheck.isChecked(),
                        true,
                        true,
                        true
                );
                // The save runs through AsyncLoader, and any exception it throws is routed to
                // handleCreateUserError.
                AsyncLoader.load(() -> SignUpActivity.this.saveUserAndContactOptions(user, contactOptions), e -> { SignUpActivity.this.handleCreateUserError(e); });

            }
        } else {
            // Each failing validator has already marked its own field, so this only reveals the
            // summary alert.
            validationAlert.setVisibility(View.VISIBLE);

        }
    }
    public void connectWithFb() {
        facebookManager = new FacebookManager();
        // The result arrives later in onActivityResult, which forwards it to this same manager.
        facebookManager.connect(this);
    }

    public void connectWithGoogle() {
        googleSignInManager = new GoogleSignInManager(this);
        // The result returns under GoogleSignInManager.RC_SIGN_IN and is dispatched in
        // onActivityResult.
        googleSignInManager.connect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NomNomUtils.hideKeyboardForcefully(this);
        // Google results are chosen by request code; every other code goes to the Facebook
        // manager, but only if one was created on this instance.
        if (requestCode == GoogleSignInManager.RC_SIGN_IN) {
            // After a recreation the manager is gone, so a new one takes the result.
            if (googleSignInManager == null) {
                googleSignInManager = new GoogleSignInManager(this);
            }
            googleSignInManager.onActivityResult(requestCode, resultCode, data);
        } else {
            if (facebookManager != null) {
                facebookManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override public void onClick(View v) {
        // Ids other than the two social buttons are ignored.
        switch (v.getId()){
            case R.id.facebook_button:
                connectWithFb();
                break;

            case R.id.google_button:
                connectWithGoogle();
                break;
        }
    }



    /**
     * The non-short-circuit &= makes every validator run, and each invalid field requests focus,
     * so the last to fail wins focus: with a bad phone and a bad email, focus ends on the email
     * field.
     */
    protected boolean validateForm() {
        boolean passValid = validatePhoneField();
        passValid &= validatePasswordField();
        passValid &= validateEmail();
        passValid &= validateLastName();
        passValid &= validateFirstName();
        return passValid;
    }

    /**
     * The order is contact call if checked, then account creation, then contact options, then
     * analytics; an exception from createUser skips the later steps and goes to the error handler.
     */
    private void saveUserAndContactOptions(User user, ContactOptions contactOptions) throws Exception {
        if (disclaimerCheck.isChecked()){
            String tokenType = "";
            callSalesforceAPI(user, tokenType);
        }
        UserService.sharedInstance().createUser(user);
        UserService.sharedInstance().updateContactOptions(contactOptions);

        String userId = NomNomUtils.encodedUserID(user.getEmailAddress());
        Analytics.getInstance().trackSignUp(userId,"email");
    }

    /**
     * Even after an exception, an authenticated user is treated as signed up: user data is loaded
     * and the screen closes.
     */
    private void handleCreateUserError(Exception e) {
        LoadingDialog.dismiss();
        if (UserService.sharedInstance().isUserAuthenticated()) {
            FacebookManager.loadUserData(SignUpActivity.this, true);
            finish();
        } else {
            NomNomUtils.showErrorAlert(this, e);
        }
    }

    private boolean validateFirstName() {
        boolean fValid;
        Editable text = firstName.getText();
        // A null Editable throws NullPointerException here instead of passing null to the
        // validator.
        Objects.requireNonNull(text);
        fValid = FormValidator.isValidName(text.toString());
        if (!fValid) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstName));
            firstName.requestFocus();
        }
        return fValid;
    }

    private boolean validateLastName() {
        boolean lValid;
        Editable text = lastName.getText();
        Objects.requireNonNull(text);
        lValid = FormValidator.isValidName(text.toString());
        if (!lValid) {
            lastName.setError(getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedLastName));
            lastName.requestFocus();
        }
        return lValid;
    }

    /**
     * The phone is optional, so an empty field passes; any other value must satisfy
     * isValidCellPhone with 10 as the length argument.
     */
    protected boolean validatePhoneField() {
        boolean phValid = true;
        String phone = phoneNumber.getText().toString();
        if (!phone.isEmpty() && !FormValidator.isValidCellPhone(phone, 10)) {
            phValid = false;
        }
        if (!phValid) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
            phoneNumber.requestFocus();
        }

        return phValid;
    }

    protected boolean validatePasswordField() {
        boolean pValid;
        Editable text = password.getText();
        Objects.requireNonNull(text);
        // The password rule itself lives in NomNomUtils.validatePassword; this method only marks
        // the field and announces the message.
        pValid = NomNomUtils.validatePassword(text.toString());
        if (!pValid) {
            password.setError(getString(R.string.validateInvalidStrictPassword));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateInvalidStrictPassword));
            password.requestFocus();
        }
        return pValid;
    }

    protected boolean validateEmail() {
        boolean eValid;
        Editable text = emailAddress.getText();
        Objects.requireNonNull(text);
        eValid = FormValidator.isValidEmail(text.toString());
        if (!eValid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
            emailAddress.requestFocus();
        }
        return eValid;
    }

    protected void initBirthdayDefaults() {
        // Defaults are today's date, so an opened picker starts there.
        Calendar c = Calendar.getInstance();
        birthYear = c.get(Calendar.YEAR);
        birthMonth = c.get(Calendar.MONTH);
        birthDay = c.get(Calendar.DAY_OF_MONTH);
    }

    protected String formatBirthday() {
        if (birthdaySelected) {
            // E.g. year 2000, month 0, day 5 formats as "2000-01-05", since Calendar months are
            // zero-based.
            return FormatterMap.getDateFormatterWithFormat("yyyy-MM-dd").format(getBirthdayDate());
        }
        return null;
    }

    private void updateFormState() {
    }

    private void addTextWatchers() {
        // The phone field is not included; it gets only the phone watcher from setupPhoneWatcher.
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        password.addTextChangedListener(this);
    }

    private void addCapitalizeWatchers() {
        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
    }

    private Date getBirthdayDate() {
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are replaced, so the Date keeps the current time of day.
        cal.set(birthYear, birthMonth, birthDay);
        return cal.getTime();
    }

    // TextWatcher callbacks

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit to the four registered fields.
     */
    @Override public void afterTextChanged(Editable s) {
        updateFormState();
    }

    private void setDisclaimerText() {
        String html = getString(R.string.signUpDisclaimer);
        Activity activity = this;
        // The span opens the privacy policy page; it is passed in a list for TextViewUtils to
        // attach to the link in the HTML string.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                ShowWebView.privacyPolicy(activity);
            }
        };
        List<ClickableSpan> cs = new ArrayList<>();
        cs.add(clickableSpan);
        TextViewUtils.setTextViewHTML(disclaimer, html, cs);
    }




    /**
     * Stores the picked date as given, with a zero-based month, and marks it as chosen so
     * formatBirthday will use it.
     */
    @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        birthYear = year;
        birthMonth = month;
        birthDay = dayOfMonth;
        birthdaySelected = true;
    }

    @Override protected void onPause() {
        // Every field is cleared on each pause, including when the app leaves for social sign-in
        // or the privacy page.
        firstName.setText("");
        lastName.setText("");
        emailAddress.setText("");
        password.setText("");
        phoneNumber.setText("");
        super.onPause();
    }

    // Fetches a client-credentials token, then creates the marketing contact with it
     public void callSalesforceAPI(User user, String socialLoginProvider) {
        OkHttpClient client = new OkHttpClient();
        // The token URL and the client credentials switch together, case-insensitively, when the
        // provider is google or facebook.
        String baseUrl = NomNomApplication.getAppContext().getString(R.string.settings_contacts_token_url);
        if (socialLoginProvider.equalsIgnoreCase("google") || socialLoginProvider.equalsIgnoreCase("facebook")) {
            baseUrl = NomNomApplication.getAppContext().getString(R.string.settings_social_contacts_token_url);
        }

        String clientId = "CLIENT_ID";
        String clientSecret = "CLIENT_SECRET";
        if (socialLoginProvider.equalsIgnoreCase("google") || socialLoginProvider.equalsIgnoreCase("facebook")) {
            clientId = "SOCIAL_CLIENT_ID";
            clientSecret = "SOCIAL_CLIENT_SECRET";
        }



        // HttpUrl.parse returns null for a malformed URL, and requireNonNull turns that into a
        // NullPointerException before any request is sent.
        HttpUrl httpBuilder = HttpUrl.parse(baseUrl);
        Objects.requireNonNull(httpBuilder);
        HttpUrl.Builder urlBuilder = httpBuilder.newBuilder();

        // The grant type and scope go in the query string, so the POST body is left empty.
        urlBuilder.addQueryParameter("grant_type","client_credentials");
        urlBuilder.addQueryParameter("scope","read");
        String url = urlBuilder.build().toString();

        String credz = clientId + ":" + clientSecret;
        // NO_WRAP keeps the Base64 text on one line, since a line break would make the header
        // value invalid.
        String basicAuth = "Basic " + Base64.encodeToString(credz.getBytes(), Base64.NO_WRAP);

        // A null media type with zero bytes satisfies OkHttp's need for a body on POST.
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", basicAuth)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method("POST", requestBody)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(okhttp3.Call call, IOException e) {
                // Failures are dropped silently, so sign-up goes on without the marketing contact.
                call.cancel();
            }

            @Override public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                ResponseBody responseBody = response.body();
                Objects.requireNonNull(responseBody);
                // The body can be read only once, so it is kept in a string before the status
                // check.
                String myResponse = responseBody.string();
                if(response.code() == 200) {
                    try {
                        if (myResponse != null && !myResponse.isEmpty()) {
                            JSONObject object       = new JSONObject(myResponse);
                            tokenType    = object.getString("token_type");
                            accessToken = object.getString("access_token");
                            // Builds the Authorization value for the next call, e.g. token_type
                            // "Bearer" and access_token "abc" give "Bearer abc".
                            String tokenType1 = tokenType + " " + accessToken;
                            createContact(user, tokenType1, socialLoginProvider);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    // Creates the marketing contact for the user, authorized with the given token
    public void createContact(User user, String tokenType1,String socialLoginprovider ) {
        OkHttpClient client = new OkHttpClient();
        // As in callSalesforceAPI, google or facebook, matched case-insensitively, selects the
        // social endpoint.
        String url = NomNomApplication.getAppContext().getString(R.string.settings_contacts_url);
        if (socialLoginprovider.equalsIgnoreCase("google") || socialLoginprovider.equalsIgnoreCase("facebook")){
            url = NomNomApplication.getAppContext().getString(R.string.settings_social_contacts_url);
        }

        MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        JSONObject object = new JSONObject();
        String postData = "";
        try {
            object.put("email", user.getEmailAddress());
            object.put("site", "examplebrand");
            // A provider other than google, facebook or empty leaves inputSource out of the body.
            if(socialLoginprovider.equalsIgnoreCase("google")){
                object.put("inputSource", "app_sociallogin_google");
            } else if(socialLoginprovider.equalsIgnoreCase("facebook")){
                object.put("inputSource", "app_sociallogin_facebook");
            } else if(socialLoginprovider.equalsIgnoreCase("")){
                object.put("inputSource", inputSourceTag);
            }

            object.put("firstName", user.getFirstName());
            object.put("lastName", user.getLastName());
            // org.json removes a key whose value is null, so a user without a contact number is
            // sent with no mobilePhone field.
            object.put("mobilePhone", user.getContactNumber());
            postData = object.toString();
            System.out.println("JSON REQUEST: " + postData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If building the JSON failed, postData is still the empty string and an empty body is
        // posted.
        RequestBody body = RequestBody.create(JSON, postData);
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .header("Authorization", tokenType1)
                .addHeader("Content-Type", "application/json")
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(okhttp3.Call call, IOException e) {
                call.cancel();
            }

            @Override public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // Only a 201 closes the screen; any other status, or a failure, leaves it open.
                if(response.code() == 201) {
                        finish();
                }
            }
        });
    }
}
