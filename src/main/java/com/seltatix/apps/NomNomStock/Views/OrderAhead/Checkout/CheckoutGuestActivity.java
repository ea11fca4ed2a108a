/*
 * Collects a name, email and phone at checkout, builds a User from them, and passes it with the
 * billing schemes from the launch bundle to NomNomUtils.proceedToCheckout. Which fields are shown
 * and which are required depend on three things: the basket's delivery mode, whether a user is
 * logged in, and the isLoginUserAndDeliveryOrDispatch flag. A logged-in user's details are
 * pre-filled, and edits to the name fields enable the Continue button. From onCreate until
 * onDestroy, a receiver on the application context listens for basket store-changed and submitted
 * notifications and closes the screen once the basket is null or empty.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.CapitalizeTextWatcher;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckoutGuestBinding;

import org.parceler.Parcels;

import java.util.List;
import java.util.Locale;

public class CheckoutGuestActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Read once in onCreate from the launch bundle, where getBoolean gives false if the key is
     * missing. When true, the email field is hidden and not required.
     */
    Boolean loginUserAndDelivery;
    private ActivityCheckoutGuestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutGuestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be read before setupViews, which unboxes it.
        loginUserAndDelivery = TransitionManager.getBundle(this).getBoolean("isLoginUserAndDeliveryOrDispatch");
        // Registered on the application context, so onDestroy must unregister this same receiver.
        registerReceivers();
        setupViews();
    }


    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * True only for Delivery or Dispatch with no logged-in user; validateForm then requires both
     * email and phone.
     */
    boolean isDeliveryWithoutLogin() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        return (basket.getDeliveryMode() == DeliveryMode.Delivery || basket.getDeliveryMode() == DeliveryMode.Dispatch) && loggedInUser == null;
    }

    protected boolean validatePhone() {
        String phone = binding.phoneNumber.getText().toString();
        // validateForm calls this in every case, so a bad phone sets its error and takes focus
        // even where its final branch ignores the result.
        boolean validPhone = phone.isEmpty() == false && FormValidator.isValidCellPhone(phone, 10);
        if (!validPhone) {
            binding.phoneNumber.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));
            binding.phoneNumber.requestFocus();
        }
        return validPhone;
    }


    private void setupPhoneWatcher() {
        binding.phoneNumber.addTextChangedListener(new MyPhoneTextWatcher(binding.phoneNumber));
    }

    /**
     * Raw list unwrapped from the parcel that show stored under billingSchemeList.
     */
    private List getBillingSchemes() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("billingSchemeList"));
    }

    private String getEmail() {
        // Null text becomes an empty string before validation; the two name getters below do the
        // same.
        return binding.emailAddress.getText() != null ? binding.emailAddress.getText().toString() : "";
    }

    private String getFirstName() {
        return binding.firstName.getText() != null ? binding.firstName.getText().toString() : "";
    }

    private String getLastName() {
        return binding.lastName.getText() != null ? binding.lastName.getText().toString() : "";
    }

    private void populateUserInfo() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            binding.firstName.setText(user.getFirstName());
            binding.lastName.setText(user.getLastName());
            fillEmail(user);
            // Curbside skips the phone pre-fill, so a logged-in curbside user types the number;
            // other modes format the stored number using the US country code.
            if (CheckoutService.sharedInstance().getBasket().getDeliveryMode() != DeliveryMode.Curbside) {
                String mphone = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
                binding.phoneNumber.setText(mphone);
            }
        }
    }

    private void registerReceivers() {
        // One receiver serves both notification types.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketSubmitted);
    }

    private void fillEmail(User user) {
        String email = user.communicationEmail();
        binding.emailAddress.setText(email);
    }

    private void setupNameWatchers() {
        binding.firstName.addTextChangedListener(this);
        binding.lastName.addTextChangedListener(this);
        MaterialEditText firstName = binding.firstName;
        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        MaterialEditText lastName = binding.lastName;
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
    }

    private void setupViews() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // The phone field is shown for Delivery, Dispatch and Curbside; in other modes it keeps
        // its layout visibility.
        if (basket.getDeliveryMode() == DeliveryMode.Delivery || basket.getDeliveryMode() == DeliveryMode.Dispatch || basket.getDeliveryMode() == DeliveryMode.Curbside)
            binding.phoneNumber.setVisibility(View.VISIBLE);
        // Both the login flag and a logged-in curbside order get the plain Continue layout with no
        // header and no email field; every other case gets the guest wording.
        if (loginUserAndDelivery) {
            binding.guestHeader.setText("");
            binding.continueButton.setText("Continue");
            binding.emailAddress.setVisibility(View.GONE);
        } else if (UserService.sharedInstance().getLoggedInUser() != null && basket.getDeliveryMode() == DeliveryMode.Curbside) {
            binding.guestHeader.setText("");
            binding.continueButton.setText("Continue");
            binding.emailAddress.setVisibility(View.GONE);
        } else {
            binding.guestHeader.setText(R.string.checkoutGuestContinue);
            binding.continueButton.setText(R.string.checkoutGuestContinue);
        }

        // populateUserInfo runs last, after the watchers are attached, so pre-filled names pass
        // through the capitalizers and afterTextChanged enables the button.
        binding.continueButton.setOnClickListener(this);
        setupPhoneWatcher();
        setupNameWatchers();
        setTitle(getString(R.string.checkoutTitle));
        populateUserInfo();
    }

    private void proceedToCheckout(User user) {
        NomNomUtils.proceedToCheckout(this, user, getBillingSchemes());
    }

    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            // Keeps the screen open while the basket still has products. A null or empty basket
            // closes it when either notification arrives.
            if (basket != null && basket.getTotalProductsCount() != 0)
                return;
            CheckoutGuestActivity.this.finish();
        }
    };

    private boolean validateEmail() {
        boolean validEmail = FormValidator.isValidEmail(getEmail());
        if (!validEmail) {
            binding.emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
            binding.emailAddress.requestFocus();
        }
        return validEmail;
    }

    /**
     * All four validators run without short-circuiting, so every bad field shows its error at
     * once. Each failing field requests focus, so the last failure in the order email, last name,
     * first name, phone keeps focus. For example, a logged-in delivery user with the flag unset
     * falls to the last branch and needs only names and email.
     */
    private boolean validateForm() {
        boolean validEmail = validateEmail();
        boolean validLastName = validateLastName();
        boolean validFirstName = validateFirstName();
        boolean validPhoneNumber = validatePhone();

        // With the flag set, the hidden email is not required.
        if (loginUserAndDelivery) {
            return validFirstName && validLastName && validPhoneNumber;
        }
        if (isDeliveryWithoutLogin()) {
            return validFirstName && validLastName && validEmail && validPhoneNumber;
        } else {
            return validFirstName && validLastName && validEmail;
        }
    }

    /**
     * Starts this screen with the login flag and billing schemes in its bundle.
     */
    public static void show(Activity activity, List<BillingScheme> billingSchemeList, boolean loginUserAndDeliveryOrDispatch) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLoginUserAndDeliveryOrDispatch", loginUserAndDeliveryOrDispatch);
        bundle.putParcelable("billingSchemeList", Parcels.wrap(billingSchemeList));
        TransitionManager.startActivity(activity, CheckoutGuestActivity.class, bundle);
    }

    private boolean validateFirstName() {
        boolean validFirstName = FormValidator.isValidName(getFirstName());
        if (!validFirstName) {
            binding.firstName.setError(getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstName));
            binding.firstName.requestFocus();
        }
        return validFirstName;
    }

    private boolean validateLastName() {
        boolean validLastName = FormValidator.isValidName(getLastName());
        if (!validLastName) {
            binding.lastName.setError(getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedLastName));
            binding.lastName.requestFocus();
        }
        return validLastName;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public boolean isAnyFieldChanged() {
        // Always true, so any edit to either name field enables the Continue button.
        return true;
    }

    public void setContinueButtonState(boolean buttonState) {
        // Activated and enabled are set together, so appearance and clickability change together.
        binding.continueButton.setActivated(buttonState);
        binding.continueButton.setEnabled(buttonState);
    }

    //region Overrides
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isAnyFieldChanged()) {
            setContinueButtonState(true);
        }
    }
    //endregion

    //region OnClick Handlers

    @Override
    public void onClick(View view) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (view.equals(binding.continueButton)) {
            boolean validForm = validateForm();
            // Delivery and Dispatch always send a contact number. A guest gets a new User holding
            // the email, while a logged-in user's object is reused. Names and the digit-only phone
            // are then set on that object.
            if ((basket.getDeliveryMode() == DeliveryMode.Delivery || basket.getDeliveryMode() == DeliveryMode.Dispatch) && validForm) {
                NomNomUIUtils.hideSoftKeyboard(this);
                User user;
                if (UserService.sharedInstance().getLoggedInUser() == null) {
                    user = new User();
                    user.setEmailAddress(getEmail());
                } else {
                    user = UserService.sharedInstance().getLoggedInUser();
                }
                String phone = binding.phoneNumber.getText().toString();
                // Removes every run of non-digits, so (555) 010-0199 becomes 5550100199.
                phone = phone.replaceAll("[^\\d]+", "");
                user.setContactNumber(phone);
                user.setFirstName(getFirstName());
                user.setLastName(getLastName());
                proceedToCheckout(user);
            } else if (validForm) {
                NomNomUIUtils.hideSoftKeyboard(this);
                User user;
                // In other modes, a guest gets a new User with email and names, plus the
                // digit-only phone for Curbside only.
                if (UserService.sharedInstance().getLoggedInUser() == null) {
                    user = new User();
                    user.setEmailAddress(getEmail());
                    user.setFirstName(getFirstName());
                    user.setLastName(getLastName());
                    if (basket.getDeliveryMode() == DeliveryMode.Curbside)
                        user.setContactNumber(binding.phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
                } else {
                    user = UserService.sharedInstance().getLoggedInUser();
                    // For a logged-in user on Curbside, null is passed instead of the stored user;
                    // other modes pass the stored user unchanged.
                    if (basket.getDeliveryMode() == DeliveryMode.Curbside)
                        user = null;
                }
                proceedToCheckout(user);
            }
        }
    }

    //endregion

    //region Override Methods
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate on the same application context.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    //endregion
}
