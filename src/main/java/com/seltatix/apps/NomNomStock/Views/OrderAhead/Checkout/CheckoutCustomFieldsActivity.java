/*
 * Collects the customer's name, phone, vehicle and color before checkout, writes the chosen values
 * into the basket's custom fields, saves them, and then opens CheckoutActivity with the guest user
 * and billing schemes that show passed in. onCreate inflates the binding, registers a basket
 * receiver and calls setupViews. setupViews prefills name and phone from the logged-in user, takes
 * the custom field list from the shared basket, and fills the color and vehicle pickers from
 * resource arrays. Picker taps set selectedColor and selectedVehicle. Continue validates
 * everything, copies values into fields matched by label substring, and saves through AsyncLoader
 * behind a loading dialog. When the save result carries no exception, each field's value is also
 * cached in shared preferences under its id.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.ColorPal;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.VehicleModel;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.ColorPicker.ColorUtils;
import com.seltatix.apps.NomNomStock.Views.ColorPicker.ColorViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.databinding.NewActivityCheckoutCustomfieldsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;
import rx.Subscription;

public class CheckoutCustomFieldsActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ColorViewAdapter.onColorClickListener, VehicleSelectionAdapter.onVehicleClickListener {
    /**
     * Holds the pending save from AsyncLoader; unsubscribeSave ends it before a new save starts
     * and again in onDestroy.
     */
    Subscription subscription;
    /**
     * The basket's own list, taken by reference in setupViews, so applyCustomFields changes the
     * basket's BasketCustomField objects directly before they are saved.
     */
    List customFields;
    /**
     * Each of these three flags is set from the isRequired flag of the matching custom field in
     * validateAllFields.
     */
    boolean truckSpaceRequired;
    boolean colorRequired;
    boolean vehicleRequired;
    private ArrayList colors;
    private ArrayList vehicles;
    /**
     * Passed to ColorViewAdapter as the preselected color only when nonzero; setupViews resets it
     * to 0.
     */
    private int defaultColorIndex;
    /**
     * Zero means unset: show hands the tick color, margins and button size to the adapters only
     * when they are nonzero, converting the sizes from dp with ColorUtils.dip2px.
     */
    private int tickColor;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private int buttonWidth;
    private int buttonHeight;
    /**
     * Once show has run, this always holds R.drawable.round_button, because show sets it just
     * before reading it.
     */
    private int colorButtonDrawable;
    /**
     * Fields are matched by whether their label contains one of these case-sensitive substrings,
     * so a label such as "Truck Space # (optional)" still counts as the truck space field.
     */
    final String vehicleMakeModelLabel="Vehicle Make & Model";
    final String vehicleTypeLabel="Vehicle Type";
    final String colorLabel="Color";
    final String truckSpaceLabel="Truck Space #";
    private NewActivityCheckoutCustomfieldsBinding binding;
    /**
     * Constant true, so an empty phone entry always shows the need-phone error.
     */
    private final boolean phoneRequired = true;
    /**
     * An empty string means nothing has been picked yet; validateColor and validateVehicle reject
     * empty values, and the picker callbacks overwrite them.
     */
    private String selectedColor = "";
    private String selectedVehicle = "";
    /**
     * Holds the prefilled number from loadLoggedInUser; validatePhone reads the field itself
     * through a local of the same name.
     */
    private String phoneNumber = "";

    /**
     * Shows the wait dialog and ends any earlier save before starting a new one, so repeated
     * Continue taps leave only the latest subscription in the field.
     */
    void saveCustomFieldsAsync() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        unsubscribeSave();
        subscription = AsyncLoader.load(() -> saveCustomFields(), exception -> onSaveError(exception));
    }

    /**
     * Runs as the load step given to AsyncLoader, sending customFields, already filled by
     * applyCustomFields, to the shared CheckoutService.
     */
    private void saveCustomFields() throws Exception {
        CheckoutService.sharedInstance().setCustomFields(customFields);

    }

    /**
     * Dismisses the dialog opened in saveCustomFieldsAsync, then leaves it to onSaveResult to tell
     * success from error by whether exception is null.
     */
    private void onSaveError(Exception exception) {
        LoadingDialog.dismiss();
        onSaveResult(exception);
    }

    /**
     * For a null exception, each value is cached under "BasketCustomField" plus the field id (id
     * 12 gives the key BasketCustomField12), and CheckoutActivity then opens with the extras this
     * screen was started with. Otherwise the exception message is shown in an alert.
     */
    private void onSaveResult(Exception exception) {
        if (exception == null) {//success
            for (BasketCustomField customField : (List<BasketCustomField>) customFields) {
                NomNomSharedPreferenceHandler.put("BasketCustomField" + customField.getId(), customField.getValue());
            }
            CheckoutActivity.show(CheckoutCustomFieldsActivity.this,getGuestUser(), getBillingSchemes());
        } else {
            NomNomUtils.showErrorAlert(this, exception.getMessage());
        }
    }

    private List getBillingSchemes() {
        Bundle bundle = TransitionManager.getBundle(this);
        return  Parcels.unwrap(bundle.getParcelable("billingSchemeList"));
    }

    /**
     * Reads back the extra that show stores only when it was given a non-null user.
     */
    private User getGuestUser() {
        Bundle bundle = TransitionManager.getBundle(this);
        return  Parcels.unwrap(bundle.getParcelable("guestUser"));
    }

    /**
     * Prefills only when someone is logged in; a null contact number leaves phoneNumber as it was,
     * so the phone field gets that value instead of a formatted number.
     */
    private void loadLoggedInUser() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (null != user) {
            binding.firstNameField.setEntryString(user.getFirstName());
            binding.lastNameField.setEntryString(user.getLastName());
            if (user.getContactNumber() != null) {
                // Formats with the US country code as the default region.
                phoneNumber = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
            }
            binding.phoneNumberField.setEntryString(phoneNumber);
        }
    }

    /**
     * Both notifications are handled alike without checking the intent action: the screen closes
     * only when the shared basket is missing or has no products.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();//close activity
            }
        }
    };

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.BasketStoreChanged);
    }

    /**
     * Nothing happens for a null or finishing caller; otherwise the caller is finished before this
     * screen starts, so it is no longer on the back stack.
     */
    public static void show(Activity activity, User user, List<BillingScheme> list) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            if (user != null) {
                bundle.putParcelable("guestUser", Parcels.wrap(user));
            }
            bundle.putParcelable("billingSchemeList", Parcels.wrap(list));
            activity.finish();
            TransitionManager.startActivity(activity, CheckoutCustomFieldsActivity.class, bundle);
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    private void unsubscribeSave() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unregisters with the application context used in registerReceivers, and ends any pending
     * save so its callbacks stop reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
        unsubscribeSave();
    }


    /**
     * Sizes the list by the color_name array and pairs each name with the color at the same index;
     * both TypedArrays are recycled once read, and the method returns this for chaining.
     */
    private CheckoutCustomFieldsActivity initColors() {
        final TypedArray getDefaultColors = getResources().obtainTypedArray(R.array.default_colors);
        final TypedArray getColorNames = getResources().obtainTypedArray(R.array.color_name);
        colors = new ArrayList();
        for (int i = 0; i < getColorNames.length(); i++)
            colors.add(new ColorPal(getDefaultColors.getColor(i, 0), false, getColorNames.getString(i)));
        getDefaultColors.recycle();
        getColorNames.recycle();
        return this;
    }

    /**
     * The loop is sized by vehicle_icons and reads the title at the same index, so vehicle_titles
     * needs at least as many entries or the array access throws.
     */
    private void initVehicles() {
        final String[] getDefaultVehicles = getResources().getStringArray(R.array.vehicle_titles);
        final TypedArray getDrawables = getResources().obtainTypedArray(R.array.vehicle_icons);
        vehicles = new ArrayList();
        for (int i = 0; i < getDrawables.length(); i++)
            vehicles.add(new VehicleModel(getDefaultVehicles[i], getDrawables.getResourceId(i, 0), false));
        getDrawables.recycle();
    }

    /**
     * Each field gets at most one value, taken from the first label match in the order truck
     * space, make and model, type, color. Both vehicle labels receive the same selectedVehicle,
     * and fields that match nothing keep their old value. Saving starts only after the whole loop
     * has run.
     */
    private void applyCustomFields() {
        for(int i=0; i < customFields.size();i++)
        {
            BasketCustomField customField = (BasketCustomField) customFields.get(i);
            if(customField.getLabel().contains(truckSpaceLabel))
            {
                customField.setValue(binding.TruckSpaceField.getText().toString());
            }
            else if(customField.getLabel().contains(vehicleMakeModelLabel))
            {
                customField.setValue(selectedVehicle);
            }
            else if(customField.getLabel().contains(vehicleTypeLabel))
            {
                customField.setValue(selectedVehicle);
            }
            else if(customField.getLabel().contains(colorLabel)){
                customField.setValue(selectedColor);
            }
        }
        saveCustomFieldsAsync();
    }


    /**
     * Sets and announces the error for an invalid name, or clears the error for a valid one;
     * validateLastName follows the same pattern for the last name field.
     */
    private boolean validateFirstName() {
        boolean isValid = FormValidator.isValidName(binding.firstNameField.getEntryString());
        if (!isValid) {
            binding.firstNameField.setErrorString(getString(R.string.validateNeedFirstNameSignUp));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedFirstNameSignUp));
        } else {
            binding.firstNameField.removeError();
        }
        return isValid;
    }

    private boolean validateLastName() {
        boolean isValid = FormValidator.isValidName(binding.lastNameField.getEntryString());
        if (!isValid) {
            binding.lastNameField.setErrorString(getString(R.string.validateNeedLastNameSignUp));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedLastNameSignUp));
        } else {
            binding.lastNameField.removeError();
        }
        return isValid;
    }

    /**
     * An empty entry gets the need-phone error. A non-empty number that fails isValidCellPhone
     * with length 10 is rejected but keeps whatever error string the field already had. Any
     * failure announces the need-phone text and moves focus to the phone field.
     */
    protected boolean validatePhone() {
        boolean isValid = true;
        String phoneNumber = binding.phoneNumberField.getEntryString();
        if (phoneNumber.isEmpty()) {
            if (phoneRequired) {
                binding.phoneNumberField.setErrorString(getString(R.string.validateNeedPhone));
            }
            isValid = false;
        } else if (!FormValidator.isValidCellPhone(phoneNumber, 10)) {
            isValid = false;
        } else {
            binding.phoneNumberField.removeError();
        }
        if (!isValid) {
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPhone));

            binding.phoneNumberField.requestFocus();
        }
        return isValid;
    }

    /**
     * A press that lands outside the on-screen bounds of the focused EditText clears its focus and
     * hides the keyboard. The event is still passed on, so the view that was tapped receives it as
     * well.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Returns this so the setters can be chained.
     */
    public CheckoutCustomFieldsActivity setColorButtonDrawable(@DrawableRes int colorButtonDrawable) {
        this.colorButtonDrawable = colorButtonDrawable;
        return this;
    }

    public CheckoutCustomFieldsActivity setDefaultColorButton(int index) {
        this.defaultColorIndex = index;
        return this;
    }

    /**
     * Only fields with a non-empty validation regex are considered, and of those only the truck
     * space field gets a RegexInputFilter, along with a standing error message; make-and-model
     * fields are left unchanged.
     */
    public void setValidators() {
        for (BasketCustomField basketCustomField : (List<BasketCustomField>) customFields) {
            if (basketCustomField.getValidationRegex() != null && !basketCustomField.getValidationRegex().isEmpty()) {
                if(basketCustomField.getLabel().contains(vehicleMakeModelLabel))
                {

                }
                else if(basketCustomField.getLabel().contains(truckSpaceLabel))
                {
                    binding.TruckSpaceField.setFilters(new InputFilter[]{new RegexInputFilter(basketCustomField.getValidationRegex())});
                    binding.TruckSpaceField.setError(getString(R.string.customFieldError));
                }
            }
        }
    }

    public void setContinueButtonState(boolean state)
    {
        binding.continueButton.setActivated(state);
        binding.continueButton.setEnabled(state);
    }



    /**
     * Always true, so any edit in a watched field enables Continue.
     */
    public boolean isAnyFieldChanged() {
        return true;
    }

    /**
     * Every validator runs before the results are combined, so each invalid field shows its error
     * in one pass. Focus ends on the last failing check: with both an empty phone and no vehicle
     * picked, the vehicle palette keeps focus. The return value of validateAllFields is ignored;
     * it only refreshes the required flags.
     */
    public boolean validateForm() {
        validateAllFields();
        boolean isFirstNameValid = validateFirstName();
        boolean isLastNameValid = validateLastName();
        boolean isPhoneValid = validatePhone();
        boolean isColorValid = validateColor();
        boolean isVehicleValid = validateVehicle();
        if (isColorValid && isVehicleValid && isFirstNameValid && isLastNameValid && isPhoneValid) {
            return true;
        }
        return false;
    }

    /**
     * An empty selection shows the error and requests focus on the palette; otherwise a visible
     * error is hidden. validateVehicle does the same for the vehicle picker.
     */
    private boolean validateColor()
    {
        if(selectedColor.isEmpty()){
            binding.colorPalette.requestFocus();
            binding.tvColorError.setVisibility(View.VISIBLE);
            return false;
        }
        else if(binding.tvColorError.getVisibility()==View.VISIBLE)
            binding.tvColorError.setVisibility(View.GONE);
        return true;
    }
    private boolean validateVehicle(){
        if(selectedVehicle.isEmpty())
        {
            binding.vehiclePalette.requestFocus();
            binding.tvVehicleError.setVisibility(View.VISIBLE);
            return false;
        }
        else if(binding.tvVehicleError.getVisibility()==View.VISIBLE)
            binding.tvVehicleError.setVisibility(View.GONE);
        return true;
    }


    /**
     * The activity itself is the watcher, so edits in any of the three fields reach
     * afterTextChanged.
     */
    private void addTextWatchers() {
        binding.phoneNumberField.addTextWatcher(this);
        binding.firstNameField.addTextWatcher(this);
        binding.lastNameField.addTextWatcher(this);
    }


    /**
     * The shared basket must exist at this point, or reading customFields throws.
     * defaultColorIndex is reset before show runs, so no default color is preselected.
     */
    private void setupViews() {
        binding.continueButton.setOnClickListener(this);
        addTextWatchers();
        loadLoggedInUser();
        customFields = CheckoutService.sharedInstance().getBasket().customFields;
        defaultColorIndex = 0 ;
        show();
        binding.backBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewActivityCheckoutCustomfieldsBinding.inflate(getLayoutInflater());
        // The binding must be set before setupViews touches any of its views.
        setContentView(binding.getRoot());
        registerReceivers();
        setupViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Enables Continue after any edit; the validation itself waits for the Continue tap.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(isAnyFieldChanged())
            setContinueButtonState(true);
    }

    /**
     * show finished the screen that opened this one, so back has to start BasketActivity
     * explicitly before finishing.
     */
    @Override
    public void onBackPressed() {
        TransitionManager.startActivity(this, BasketActivity.class);
        finish();
    }

        /**
         * Continue hides the keyboard, then writes and saves the fields only if validateForm
         * passes. Cancel just finishes, and the back button shares onBackPressed.
         */
        @Override
    public void onClick(View v) {
        if (v.equals(binding.continueButton)) {
                NomNomUIUtils.hideSoftKeyboard(this);
                if(validateForm())
                    applyCustomFields();
            } else if(v.equals(binding.cancelBtn)){
               finish();
            }else if(v.equals(binding.backBtn)){
              onBackPressed();
            }

    }

    /**
     * Stores the picked value even when it is empty; only a non-empty value hides a shown color
     * error. The view is then marked focused and announces the value followed by "Color Selected".
     */
    @Override
    public void onColorClick(String colorNo, View view) {
        selectedColor = colorNo;
        if(!colorNo.isEmpty())
            if(binding.tvColorError.getVisibility()==View.VISIBLE)
                binding.tvColorError.setVisibility(View.GONE);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.announceForAccessibility(selectedColor+" "+"Color Selected");
    }

    /**
     * Mirrors onColorClick for vehicles, announcing the name followed by "Type Vehicle Selected".
     */
    @Override
    public void onVehicleClick(String vehicleName, View view) {
        //add the selected button
        selectedVehicle = vehicleName;
        if(!vehicleName.isEmpty())
            if(binding.tvVehicleError.getVisibility()==View.VISIBLE)
                binding.tvVehicleError.setVisibility(View.GONE);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.announceForAccessibility(selectedVehicle+" "+"Type Vehicle Selected");
    }
    /**
     * Either vehicle label sets vehicleRequired, and other fields set colorRequired or
     * truckSpaceRequired by label; when several fields match the same flag, the last one wins. It
     * always returns true.
     */
    public boolean validateAllFields() {
        for(BasketCustomField basketCustomField : (List<BasketCustomField>) customFields) {
            if (!(basketCustomField.getLabel().contains(vehicleMakeModelLabel)) &&!basketCustomField.getLabel().contains(vehicleTypeLabel)) {

                if (basketCustomField.getLabel().contains(colorLabel)) {
                    colorRequired = basketCustomField.isRequired();
                } else if (basketCustomField.getLabel().contains(truckSpaceLabel)) {
                    truckSpaceRequired = basketCustomField.isRequired();
                }
            }
            else  vehicleRequired = basketCustomField.isRequired();
        }
        return true;
    }

    /**
     * Colors and vehicles load from resources only on the first call or when the lists are empty,
     * while fresh adapters are built on every call. Button size goes to both adapters, but
     * margins, tick color and the default index go to the color adapter only, and each is applied
     * only when nonzero.
     */
    public void show() {

        if (colors == null || colors.isEmpty())
            initColors();
        if (vehicles == null || vehicles.isEmpty())
            initVehicles();
        ColorViewAdapter adapter = new ColorViewAdapter(colors, this);
        VehicleSelectionAdapter vehicleAdapter = new VehicleSelectionAdapter(vehicles,this);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.colorPalette.setLayoutManager(colorLayoutManager);
        LinearLayoutManager vehicleLayoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.vehiclePalette.setLayoutManager(vehicleLayoutManager);
        binding.colorPalette.setAdapter(adapter);
        binding.vehiclePalette.setAdapter(vehicleAdapter);
        if (tickColor != 0)
            adapter.setTickColor(tickColor);
        if (marginBottom != 0 || marginLeft != 0 || marginRight != 0 || marginTop != 0)
            adapter.setColorButtonMargin(ColorUtils.dip2px(marginLeft, this),
                    ColorUtils.dip2px(marginTop, this),
                    ColorUtils.dip2px(marginRight, this),
                    ColorUtils.dip2px(marginBottom, this));
        if (buttonHeight != 0 || buttonWidth != 0) {
            adapter.setColorButtonSize(ColorUtils.dip2px(buttonWidth, this),
                    ColorUtils.dip2px(buttonHeight, this));
            vehicleAdapter.vehicleButtonSize(ColorUtils.dip2px(buttonWidth, this),
                    ColorUtils.dip2px(buttonHeight, this));
        }

        // Setting a nonzero resource id here means the check below always passes, so round_button
        // is always applied.
        this.setColorButtonDrawable(R.drawable.round_button);
        if (colorButtonDrawable != 0)
            adapter.setColorButtonDrawable(colorButtonDrawable);
        if (defaultColorIndex != 0)
            adapter.setDefaultColor(defaultColorIndex);
    }
}
