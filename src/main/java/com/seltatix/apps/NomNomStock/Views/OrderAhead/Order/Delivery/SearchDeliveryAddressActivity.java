/*
 * Collects contact details for a delivery order, checks them when Done is tapped, saves them, and
 * then moves the order on. The incoming address is read from the TransitionManager bundle under
 * "deliveryAddress" and is held in currentAddress, which prefillFields sets and
 * validateAndApplyAddress updates with the building and instructions. When the order is not being
 * changed, the address is geocoded on a background task and the first store returned nearby must
 * accept delivery or dispatch before OrderTimingActivity opens. When it is being changed, the
 * updated address goes to OrderChangeTypeActivity instead.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher;

import org.parceler.Parcels;

import java.util.List;
import java.util.Locale;

public class SearchDeliveryAddressActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.addr1)
    MaterialEditText address1;

    @BindView(R.id.addr2)
    MaterialEditText address2;

    @BindView(R.id.firstName)
    MaterialEditText firstName;

    @BindView(R.id.lastname)
    MaterialEditText lastName;

    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.extension)
    MaterialEditText extension;

    @BindView(R.id.phoneNumber)
    MaterialEditText phone;

    @BindView(R.id.deliveryInstruction)
    MaterialEditText instuctions;

    @BindView(R.id.doneButton)
    Button doneButton;

    /**
     * Not annotated, so ButterKnife leaves it alone; onCreate looks it up by id after binding.
     */
    CustomMaterialSearch searchView;

    @BindView(R.id.storeFragmentPlaceholder)
    FrameLayout fragmentFrame;

    public DeliveryAddress selectedDeliveryAddress;

    private List<Store> nearbyStores;
    private Store nearestStore;
    /**
     * Taken from the incoming bundle in prefillFields and edited in place by
     * validateAndApplyAddress before it is passed on; it stays null when the bundle has no
     * address.
     */
    DeliveryAddress currentAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_delivery_address);
        // Binding has to run before setupViews, because setupViews and everything it calls use the
        // bound fields.
        ButterKnife.bind(this);
        searchView = findViewById(R.id.searchView);
        doneButton.setOnClickListener(this);
        setupViews();
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so a caller that never sets the flag gets
     * the new-order path.
     */
    private boolean isChangingOrder() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getBoolean("isChangingOrder");
    }

    /**
     * The geocoding and store lookup run in the SyncBlock off the UI thread; the CompletionBlock
     * then closes the dialog and decides where to go next. Any exception thrown in the SyncBlock
     * reaches the completion block as e.
     */
    private void loadNearbyStores() throws Exception {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                LocationBounds results = UserLocation.geocodeLocation(getDeliveryAddress().getCompleteAddress(), SearchDeliveryAddressActivity.this);
                StoresAndRegion storeResults = StoreService.sharedInstance().storesNearLocation(results.getLocation(), DataOrigin.OriginalData);
                // Filters by the delivery mode held in a static field on
                // DeliverSelectStoreActivity, not by anything set in this screen.
                nearbyStores = NomNomUtils.filterAndGetHoursForStores(storeResults.stores, DeliverSelectStoreActivity.deliverMode);

                // The first store after filtering is treated as the nearest; an empty list leaves
                // it null, which shows the no-store alert.
                nearestStore = nearbyStores.isEmpty() ? null : nearbyStores.get(0);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e == null) {
                    // A store qualifies if it can deliver itself or supports dispatch; either is
                    // enough.
                    if (nearestStore != null && (nearestStore.canDeliver() || nearestStore.isSupportsDispatch())) {
                        OrderTimingActivity.show(SearchDeliveryAddressActivity.this, nearestStore, getDeliveryAddress());
                        // Finishing removes this form from the back stack once the order moves on
                        // to timing.
                        finish();
                    } else {
                        NomNomUtils.showErrorAlert(SearchDeliveryAddressActivity.this, getString(R.string.notStoreForDelivery));
                    }
                } else
                    NomNomUtils.showErrorAlert(SearchDeliveryAddressActivity.this, e);
            }
        });
    }

    /**
     * Called after the watchers are attached, so setting the names here fires afterTextChanged and
     * enables the Done button.
     */
    private void prefillFields() {
        DeliveryAddress deliveryAddress = getDeliveryAddress();
        if (deliveryAddress != null) {
            address1.setText(deliveryAddress.getCompleteAddress());
            address2.setText(deliveryAddress.getBuilding());
            currentAddress = deliveryAddress;
        }

        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            fillEmailFromUser(user);
            // A logged-in user's email comes from their account, so the field is hidden; its text
            // is still filled so validateEmail passes.
            emailAddress.setVisibility(View.GONE);

            // Formats the stored number using the US country code before it is shown.
            String number = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());

            phone.setText(number);
        }
    }

    private void fillEmailFromUser(User user) {
        String email = user.communicationEmail();
        emailAddress.setText(email);
    }

    private void attachNameWatchers() {
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        // Two watchers per field: this activity, which only enables the button, and
        // CapitalizeTextWatcher on the same text.
        firstName.addTextChangedListener(new CapitalizeTextWatcher(firstName));
        lastName.addTextChangedListener(new CapitalizeTextWatcher(lastName));
    }

    private void setupViews() {
        setTitle(getString(R.string.delivery_details));
        // Watchers go on before prefillFields sets any text, so the formatting and capitalising
        // also apply to the prefilled values.
        attachPhoneWatcher();
        attachNameWatchers();
        prefillFields();
    }

    /**
     * Runs updateUser in the background; a failure only shows an alert, and the caller has already
     * moved on.
     */
    private void saveUser(User user) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().updateUser(user);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null)
                    NomNomUtils.showErrorAlert(SearchDeliveryAddressActivity.this, e);
            }
        });
    }

    private boolean validateAddressLine1() {
        String address = getAddress1();
        // Rejects empty text and text of 64 characters or more; 63 characters pass and 64 fail.
        boolean valid = !address.isEmpty() && address.length() < 64;

        if (!valid) {
            this.address1.setError(getString(R.string.validateNeedDeliveryAddress));
        }

        return valid;
    }

    private boolean validateAddressLine2() {
        String address = getAddress2();
        return address.length() < 64;
    }

    private boolean validateEmail() {
        boolean valid = FormValidator.isValidEmail(getEmailText());
        if (!valid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(SearchDeliveryAddressActivity.this, getString(R.string.validateNeedEmail));
            emailAddress.requestFocus();
        }
        return valid;
    }

    private boolean validateExtension() {
        boolean valid;
        String ext = extension.getText().toString();
        valid = ext.length() <= 4;
        if (!valid) {
            extension.setError(getString(R.string.validateNeedExtension));
        }
        return valid;
    }

    /**
     * Both line checks run before the result is combined, so each field shows its own error. The
     * address is only changed when both pass.
     */
    private boolean validateAndApplyAddress() {
        boolean city = validateAddressLine1();
        boolean zip = validateAddressLine2();

        if (city && zip) {
            currentAddress.setBuilding(getAddress2().equals("") ? "" : getAddress2());
            currentAddress.setSpecialInstructions(getInstuctions());
        }

        return city && zip;
    }

    private void saveUserDetails() {

        User user;

        // A guest gets a new User that carries the typed email. A logged-in user's object from
        // UserService is edited in place.
        if (UserService.sharedInstance().getLoggedInUser() == null)
        {
            user = new User();
            user.setEmailAddress(getEmailText());
        }
        else
        {
            user = UserService.sharedInstance().getLoggedInUser();
        }

        // Keeps digits only, so "(555) 123-4567" is stored as "5551234567".
        String number = phone.getText().toString().replaceAll("[^\\d]+", "");
        String ext = extension.getText().toString().replaceAll("[^\\d]+", "");

        user.setFirstName(getFirstNameText());
        user.setLastName(getLastNameText());
        user.setContactNumber(number);

        // Only authenticated users are sent to the server; the shared preferences below are
        // written for everyone, guests included.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            saveUser(user);
        }
        NomNomSharedPreferenceHandler.put("userFirstName", user.getFirstName());
        NomNomSharedPreferenceHandler.put("userLastName", user.getLastName());
        NomNomSharedPreferenceHandler.put("userEmail", user.getEmailAddress());
        NomNomSharedPreferenceHandler.put("userPhoneNumber", user.getContactNumber());
    }

    /**
     * Each check runs before the results are combined, so every invalid field shows its error at
     * once. Each failing check also requests focus, so the last failure in this order keeps it:
     * phone first, then first name, last name and email.
     */
    private boolean validateForm() {
        boolean validEmail = validateEmail();
        boolean validLastName = validateLastName();
        boolean validFirstName = validateFirstName();
        boolean validPhone = validatePhone();
        boolean validExt = validateExtension();

        return validPhone && validEmail && validFirstName && validLastName && validExt;
    }

    private boolean validateFirstName() {
        boolean valid = FormValidator.isValidName(getFirstNameText());
        if (!valid) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            NomNomUtils.announceAccessibilityEvent(SearchDeliveryAddressActivity.this, getString(R.string.validateNeedFirstName));
            firstName.requestFocus();
        }
        return valid;
    }

    private boolean validateLastName() {
        boolean valid = FormValidator.isValidName(getLastNameText());
        if (!valid) {
            lastName.setError(getString(R.string.validateNeedLastName));
            NomNomUtils.announceAccessibilityEvent(SearchDeliveryAddressActivity.this, getString(R.string.validateNeedLastName));
            lastName.requestFocus();
        }
        return valid;
    }

    private void attachPhoneWatcher() {
        phone.addTextChangedListener(new MyPhoneTextWatcher(phone));
    }

    protected boolean validatePhone() {
        String mobile = phone.getText().toString();
        // Passes 10 as the expected length to FormValidator, checked against the formatted text as
        // typed.
        boolean valid = !mobile.isEmpty() && FormValidator.isValidCellPhone(mobile, 10);
        if (!valid) {
            phone.setError(getString(R.string.validateNeedPhone));
            NomNomUtils.announceAccessibilityEvent(SearchDeliveryAddressActivity.this, getString(R.string.validateNeedPhone));
            phone.requestFocus();
        }
        return valid;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // isAnyFieldChanged always returns true, so any change to either name enables the button.
        if (isAnyFieldChanged()) {
            setContinueButtonState(true);
        }
    }

    public String getAddress1() {
        if (address1.getText() != null) {
            return address1.getText().toString();
        } else {
            return "";
        }
    }

    public String getAddress2() {
        if (address2.getText() != null) {
            return address2.getText().toString();
        } else
            return "";
    }

    public DeliveryAddress getDeliveryAddress() {
        // Reads the address again from the launch bundle on every call, rather than using
        // currentAddress.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("deliveryAddress"));
    }

    private String getEmailText() {
        if (emailAddress.getText() != null) {
            return emailAddress.getText().toString();
        } else {
            return "";
        }
    }

    private String getFirstNameText() {
        if (firstName.getText() != null) {
            return firstName.getText().toString();
        } else {
            return "";
        }
    }

    private String getLastNameText() {
        if (lastName.getText() != null) {
            return lastName.getText().toString();
        } else {
            return "";
        }
    }

    public String getInstuctions() {
        if (instuctions.getText() != null) {
            return instuctions.getText().toString();
        } else
            return "";

    }

    public String getPhone() {
        if (phone.getText() != null) {
            // Removes only dashes and parentheses, so "(555) 123-4567" becomes "555 1234567" with
            // its space kept.
            return phone.getText().toString().replace("-", "").replace("(", "").replace(")", "");
        } else
            return "";
    }

    /**
     * Shows the placeholder frame and puts a delivery-mode store fragment built from
     * currentAddress in it.
     */
    public void loadStoreFragment() {
        fragmentFrame.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.storeFragmentPlaceholder, StoreHomeAlternativeFragment.getInstance(true, DeliveryMode.Delivery, currentAddress));
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved; the change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public boolean isAnyFieldChanged() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("search_delivery_address_screen");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void setContinueButtonState(boolean isEnabled) {
        // Activated and enabled are set together so the button's look matches whether it can be
        // tapped.
        doneButton.setActivated(isEnabled);
        doneButton.setEnabled(isEnabled);
    }

    @Override
    public void onClick(View v) {
        // Both checks run before the test, so address and contact errors all show in one tap.
        boolean valid = validateAndApplyAddress();
        boolean validForm = validateForm();

        if (valid && validForm) {
            saveUserDetails();
            if (!isChangingOrder()) {
                try {
                    loadNearbyStores();
                } catch (Exception e) {
                    NomNomUtils.showErrorAlert(this, e);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("deliveryAddress", Parcels.wrap(currentAddress));
                TransitionManager.startActivity(this, OrderChangeTypeActivity.class, bundle);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Authenticated users get the default back handling; everyone else has the activity
        // finished directly.
        if (UserService.sharedInstance().isUserAuthenticated())
            super.onBackPressed();
        else
            finish();
    }
}
