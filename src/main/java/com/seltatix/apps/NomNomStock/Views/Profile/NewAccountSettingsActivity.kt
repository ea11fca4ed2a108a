/*
 * Shows the logged-in user's profile in an editable form and saves changes through
 * AccountSettingsViewModel. onCreate inflates the binding, hands the logged-in user to the view
 * model, wires the listeners, and then observes the user, receiveOffers and response LiveData.
 * Data reaches the form through bindUser and bindReceiveOffers. On save, validateForm gates
 * building a new User from the form. A loading dialog is then shown, and the view model's response
 * code drives handleUpdateResponse, which dismisses the dialog and either finishes the screen or
 * shows an error.
 */
package com.seltatix.apps.NomNomStock.Views.Profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.seltatix.NomNomCoreSDK.Core.FormatterMap
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.NomNomUISDK.Utils.FormValidator
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Repository.SalesforceRepository
import com.seltatix.apps.NomNomStock.ViewModel.AccountSettingsViewModel
import com.seltatix.apps.NomNomStock.ViewModel.SalesForceViewModel
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.ActivityNewAccountSettingsBinding
import java.util.Locale
import logging.ErrorLogger
class NewAccountSettingsActivity : AppCompatActivity() {
    companion object {
        const val AccountSettingsRequestCode = 921
        /**
         * Used as both the extra key and its value in the cancelled result set by onBackClicked.
         */
        const val ACCOUNT_SETTINGS_DATA_KEY = "fromUpdateAccountScreen"
    }

    private lateinit var binding: ActivityNewAccountSettingsBinding
    /**
     * Built on first access, which is the setUser call in onCreate. It holds the user, the offers
     * flag and the save response that this activity observes.
     */
    private val viewModel: AccountSettingsViewModel by lazy {
        AccountSettingsViewModel(GoogleMapsApiRepository())
    }

    private val handler = Handler()

    /**
     * Runs every field check without stopping at the first failure, so all invalid fields show
     * their errors together. Returns true only when all checks pass.
     */
    private fun validateForm(): Boolean {
        val emailField = binding.emailTextInputLayout.validateEntry()
        if (!emailField) binding.emailTextInputLayout.setErrorString()
        val firstNameField = binding.firstTextInputLayout.validateEntry()
        if (!firstNameField) binding.firstTextInputLayout.setErrorString()
        val lastNameField = binding.lastTextInputLayout.validateEntry()
        if (!lastNameField) binding.lastTextInputLayout.setErrorString()
        val zipCodeField = binding.zipCodeTextInputLayout.validateEntry()
        if (!zipCodeField) binding.zipCodeTextInputLayout.setErrorString()
        // Reads the zip layout's error flag after its entry check, so any error already showing on
        // that field also fails the form.
        val zipCodeFormat = !binding.zipCodeTextInputLayout.isError

        val mobileField = binding.mobileTextInputLayout.validateEntry()
        if (!mobileField) binding.mobileTextInputLayout.setErrorString()
        val bDayField = binding.birthdayTextInputLayout.validateEntry()
        if (!bDayField) binding.birthdayTextInputLayout.setErrorString()

        // An empty birthday is allowed; a filled one must pass the age check.
        val isAgeValid = binding.birthdayTextInputLayout.checkBirthday() || binding.birthdayTextInputLayout.entryString.isEmpty()
        // Replaces any earlier birthday message with the age-specific one.
        if (!isAgeValid) binding.birthdayTextInputLayout.setErrorString(getString(R.string.validateBDayAge))
        return emailField && firstNameField && lastNameField && zipCodeField && zipCodeFormat && mobileField && bDayField && isAgeValid
    }

    /**
     * Each LiveData feeds one bind or handle method, and the updates are tied to this activity's
     * lifecycle as owner.
     */
    private fun observeViewModel() {
        viewModel.user.observe(this) {
            bindUser(it)
        }
        viewModel.receiveOffers.observe(this) {
            bindReceiveOffers(it)
        }
        viewModel.response.observe(this) {
            handleUpdateResponse(it)
        }
    }

    private fun bindUser(user: User?) {
        // A null user leaves the form unchanged.
        user ?: return;
        binding.firstTextInputLayout.setEntryString(user.firstName ?: "")
        binding.lastTextInputLayout.setEntryString(user.lastName ?: "")
        binding.emailTextInputLayout.setEntryString(user.communicationEmail() ?: "")
        binding.zipCodeTextInputLayout.setEntryString(user.zipCode ?: "")

        user.birthday?.let {
            // A saved non-empty birthday is locked against editing. The field is still filled with
            // the formatted date, or left empty if formatting returns null.
            if (it.isNotEmpty())
                binding.birthdayTextInputLayout.isEditable(false)
            val date = FormatterMap.getFormattedDate(
                viewModel.convertDate(it),
                FormatterMap.FormattingType.Date
            )
            binding.birthdayTextInputLayout.setEntryString(date ?: "")
        }

        binding.checkOffers.isSelected = user.isEmailSubscription

        user.contactNumber?.let {
            // Formats the stored number with US conventions before display; a null result leaves
            // the field empty.
            val phnNumber = PhoneNumberUtils.formatNumber(it, Locale.US.country);
            binding.mobileTextInputLayout.setEntryString(phnNumber ?: "")
        }
    }

    private fun bindReceiveOffers(offers: Boolean) {
        // The only place the offers checkbox changes state, since its click handler just reports
        // to the view model.
        binding.checkOffers.isSelected = offers
    }

    private fun setupView() {
        // Email stays read-only here, so the address sent on save is always the one bound from the
        // user.
        binding.emailTextInputLayout.isEditable(false);
        binding.updateInfoCloseButton.setOnClickListener(::onCloseClicked)
        binding.updateInfoBackBtn.setOnClickListener(::onBackClicked)
        binding.changePasswordButton.setOnClickListener(::onChangePasswordClicked)
        binding.checkOffers.setOnClickListener(::toggleReceiveOffers)
        binding.saveButton.setOnClickListener(::onSaveClicked)

        val zipCodeWatcher = object : TextWatcher {
            private var workRunnable: Runnable? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                workRunnable?.let {
                    handler.removeCallbacks(it)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                FormValidator.isValidZip(s.toString())
            }

        }
        binding.zipCodeTextInputLayout.addTextWatcher(zipCodeWatcher)
    }

    /**
     * Dismisses the dialog shown by onSaveClicked on every outcome. A 201 broadcasts the account
     * update and closes the screen. A 489 marks the mobile field, and a 700 shows the migration
     * alert. Anything else, including null, is logged and shown as a generic alert.
     */
    private fun handleUpdateResponse(response: Int?) {
        LoadingDialog.dismiss()

        when (response) {
            201 -> {
                NomNomNotificationManager.sendBroadcast(
                    NomNomApplication.getAppContext(),
                    getString(R.string.broadcastAccountUpdated)
                )
                finish();
            }
            489 -> {
                val message = getString(R.string.string_error_signup_phn_no);
                binding.mobileTextInputLayout.setErrorString(message);
            }
            700 -> {
                NomNomAlertViewUtils.showAlert(this,getString(R.string.string_error_signup_migration) );
            }
            else -> {
                ErrorLogger.log("Current Error: $response")

                NomNomAlertViewUtils.showAlert(
                    this,
                    getString(R.string.something_went_wrong),
                );
            }
        }
    }

    private fun toggleReceiveOffers(view: View) {
        // Sends the inverse of the checkbox's current selected state. The checkbox itself only
        // updates when receiveOffers emits.
        if (view.isSelected) viewModel.receiveOffersSelected(false)
        else viewModel.receiveOffersSelected(true)
    }

    private fun onSaveClicked(view: View) {

        // Nothing is sent when validation fails, and the errors set by validateForm stay visible.
        if (validateForm()) {
            NomNomUIUtils.hideSoftKeyboard(this)
            val newUser = User()
            newUser.emailAddress = binding.emailTextInputLayout.entryString
            newUser.firstName = binding.firstTextInputLayout.entryString
            newUser.lastName = binding.lastTextInputLayout.entryString
            newUser.zipCode = binding.zipCodeTextInputLayout.entryString
            val phoneNo = binding.mobileTextInputLayout.entryString
            val birthDay = binding.birthdayTextInputLayout.entryString
            // Blank phone or birthday entries are sent as null rather than as empty strings.
            newUser.contactNumber = if(phoneNo.isBlank()) null else phoneNo
            newUser.birthday = if (birthDay.isBlank()) null else birthDay

            // Shown before the request so that handleUpdateResponse can dismiss it once a response
            // code arrives.
            LoadingDialog.show(this, getString(R.string.profileUpdatingInfo))
            // The current checkbox state is passed alongside the new user, because the offers flag
            // is not a field of the User built here.
            viewModel.saveClicked(newUser, binding.checkOffers.isSelected, SalesForceViewModel(SalesforceRepository()));

        }
    }

    private fun onCloseClicked(view: View) {
        // Goes back without setting a result, unlike the back button.
        onBackPressed()
    }

    private fun onBackClicked(view: View) {
        // Returns a cancelled result carrying the marker extra so the caller can tell the screen
        // was left through this button.
        val returnIntent = Intent()
        returnIntent.putExtra(ACCOUNT_SETTINGS_DATA_KEY, ACCOUNT_SETTINGS_DATA_KEY)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        onBackPressed()

    }

    private fun onChangePasswordClicked(view: View) {
        TransitionManager.startActivity(this, UpdatePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first, because setupView, observeViewModel and the
        // observers all read the lateinit binding.
        binding = ActivityNewAccountSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.setUser(UserService.sharedInstance().loggedInUser)
        setupView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, so returning from the password screen counts
        // again.
        Analytics.getInstance().trackScreen("profile_and_setting_screen")
    }
}
