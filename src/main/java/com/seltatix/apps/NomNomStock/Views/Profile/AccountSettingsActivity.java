/*
 * Shows the session user's name, phone and communication email in editable fields, saves edits,
 * and opens the password and notification screens. onCreate fills the fields from SessionManager
 * before any watcher is attached. Each later edit to a name or the phone re-compares the fields
 * with the session user and enables save once they differ. Saving runs every validator, builds a
 * new User from the field text and hands it to AsyncLoader with UpdateProfileTask and
 * ProfileUpdateCallback while a loading dialog shows.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seltatix.apps.NomNomStock.session.SessionManager;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import shared.mobile.ui.utils.ErrorClearingWatcher;
import app.common.ui.utils.KeyboardUtils;
import app.common.ui.utils.Navigator;
import app.common.ui.utils.Validator;

import com.seltatix.apps.NomNomStock.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Utils.AlertHelper;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.ui.base.BaseNavActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher;

import java.util.Locale;

public class AccountSettingsActivity extends BaseNavActivity
        implements TextWatcher {
	MaterialEditText firstName;
	MaterialEditText lastName;
	MaterialEditText emailAddress;
	MaterialEditText phoneNumber;
	Button saveButton;
	LinearLayout questionsContainer;
	View emailLayout;

	boolean changed = false;

	/**
	 * The phone formatter is added before this activity, so with Android's in-order watcher calls
	 * it handles each phone edit before hasChanges reads the field.
	 */
	private void attachTextWatchers() {
		firstName.addTextChangedListener(this);
		lastName.addTextChangedListener(this);
		firstName.addTextChangedListener(new ErrorClearingWatcher(firstName));
		lastName.addTextChangedListener(new ErrorClearingWatcher(lastName));
		phoneNumber.addTextChangedListener(new MyPhoneTextWatcher(phoneNumber));
		phoneNumber.addTextChangedListener(this);

	}

	private boolean validateAll() {
		boolean good;
		// Every check runs so each invalid field shows its own error.
		boolean validPhone = validatePhone();
		boolean validEmail = validateEmail();
		boolean validLast = validateLastName();
		boolean validFirst = validateFirstName();
		// Focus moves to each failing field in call order, so the last failure keeps it: with a
		// bad phone and an empty first name, both messages show and focus ends on the first name.
		good = validFirst && validLast && validEmail && validPhone;
		return good;
	}

	private boolean validateEmail() {
		boolean good = Validator.isValidEmail((CharSequence) getEmailText());

		if (!good) {
			emailAddress.setError(getString(R.string.validateNeedEmail));
			AlertHelper.showMessage(this, getString(R.string.validateNeedEmail));
			emailAddress.requestFocus();
		}

		return good;
	}

	private boolean validateFirstName() {
		boolean good = Validator.isValidName(getFirstNameText());

		if (!good) {
			firstName.setError(getString(R.string.validateNeedFirstName));
			AlertHelper.showMessage(this, getString(R.string.validateNeedFirstName));
			firstName.requestFocus();
		}

		return good;
	}

	private boolean validateLastName() {
		boolean good = Validator.isValidName(getLastNameText());

		if (!good) {
			lastName.setError(getString(R.string.validateNeedLastName));
			AlertHelper.showMessage(this, getString(R.string.validateNeedLastName));
			lastName.requestFocus();
		}

		return good;
	}

	private boolean validatePhone() {
		boolean good;
		String phone = getPhoneText();

		// An empty phone passes, so the number is optional; any other text must be accepted by
		// Validator.isValidPhone with the argument 10 or with 11.
		good = phone.isEmpty() || Validator.isValidPhone(phone, 10) || Validator.isValidPhone(phone, 11);

		if (!good) {
			phoneNumber.setError(getString(R.string.validateNeedPhone));
			AlertHelper.showMessage(this, getString(R.string.validateNeedPhone));
			phoneNumber.requestFocus();
		}
		return good;
	}

	private void populateEmail(User user) {
		String communicationEmail = user.communicationEmail();
		emailAddress.setText(communicationEmail);
	}

	private void initState() {
		// Save starts disabled until an edit differs from the session user; watchers only ever enable it.
		setSaveEnabled(false);

		emailAddress.setActivated(false);
		emailLayout.setClickable(true);
	}

	/**
	 * Each get...Text helper returns "" when the field's Editable is null, so validators and
	 * hasChanges never receive null.
	 */
	private String getEmailText() {
		String s = "";
		if (emailAddress.getText() != null) {
			s = emailAddress.getText().toString();
		}
		return s;
	}

	private String getFirstNameText() {
		String s = "";
		if (firstName.getText() != null) {
			s = firstName.getText().toString();
		}
		return s;
	}

	private String getLastNameText() {
		String s = "";
		if (lastName.getText() != null) {
			s = lastName.getText().toString();
		}
		return s;
	}

	private String getPhoneText() {
		String s = "";
		if (phoneNumber.getText() != null) {
			s = phoneNumber.getText().toString();
		}
		return s;
	}

	/**
	 * With no session user the fields keep their layout contents. A null contact number leaves the
	 * phone field empty; otherwise it is formatted for the US region from Lollipop on, and with
	 * the single-argument formatter before that.
	 */
	private void loadProfile() {

		User user = SessionManager.getInstance().getCurrentUser();

		if (user != null) {
			firstName.setText(user.getFirstName());
			lastName.setText(user.getLastName());
			String tel="";
			if (user.getContactNumber()!=null){
				if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
					tel=PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
				}else{
					//noinspection deprecation
					tel=PhoneNumberUtils.formatNumber(user.getContactNumber());
				}
			}
			phoneNumber.setText(tel);
			populateEmail(user);

		}
	}

	/**
	 * Runs after every edit to the first name, last name and phone fields, the three that
	 * attachTextWatchers registers this activity on.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (hasChanges()) {
			setSaveEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Bound to the save button. On failed validation it returns with save still enabled so the
	 * user can correct and retry; on success save is disabled before the asynchronous update
	 * starts, so another tap cannot send it again.
	 */
	public void onClick() {
		if (!validateAll()) {
			return;
		}
		KeyboardUtils.hideKeyboard(this);
		saveButton.setEnabled(false);

		User user = new User();
		user.setFirstName(getFirstNameText());
		user.setLastName(getLastNameText());
		user.setEmailAddress(getEmailText());
		user.setContactNumber(getPhoneText());

		LoadingDialog.show(this, getString(R.string.profileUpdatingInfo));

		AsyncLoader.load(new UpdateProfileTask(this, user), new ProfileUpdateCallback(this));
	}

	/**
	 * Order matters: loadProfile calls setText before any watcher is attached, so filling the
	 * fields cannot enable save, and initState then disables the button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_info);
		ButterKnife.bind(this);

		setScreenTitle(getString(R.string.profileAccountTitle));
		loadProfile();
		initState();
		attachTextWatchers();
		initExtras();

		saveButton.setActivated(false);

	}

	private void initExtras() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the password or notification screens logs the
		// screen again.
		Analytics.getInstance().trackScreen("profile_and_setting_screen");
	}

	/**
	 * Bound to the change-password and notification-preference views; any other id does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.changePassword:
				Navigator.open(this, UpdatePasswordActivity.class);
				break;
			case R.id.notificationPref:
				Navigator.open(this, NotificationPreferencesActivity.class);
				break;
		}
	}

	/**
	 * Returns false when nobody is logged in. Names use exact equals, so an added trailing space
	 * counts as a change. A null stored number counts as changed only once the phone field is
	 * non-empty: null with "" gives false.
	 */
	public boolean hasChanges() {
		boolean hasChanges = false;

		if (SessionManager.getInstance().isLoggedIn()) {
			User user = SessionManager.getInstance().getCurrentUser();


			boolean nameChanged = !user.getFirstName().equals(getFirstNameText())
														|| !user.getLastName().equals(getLastNameText());

			boolean phoneChanged = (user.getContactNumber() == null && !getPhoneText().isEmpty())
														 || (user.getContactNumber() != null && !user.getContactNumber().equals(getPhoneText()));


			if (nameChanged || phoneChanged) {
				hasChanges = true;
			}
		}
		return hasChanges;
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Activated drives the button's look and enabled lets it take clicks, so both are set
	 * together.
	 */
	public void setSaveEnabled(boolean enabled) {
		saveButton.setActivated(enabled);
		saveButton.setEnabled(enabled);
	}
}
