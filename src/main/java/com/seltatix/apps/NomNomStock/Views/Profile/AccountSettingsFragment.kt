/*
 * Shows and edits the signed-in user's profile. On view creation it wires the form controls, then,
 * if an access token is stored, shows a loading dialog and asks AccountSettingsViewModel for the
 * profile. Results arrive through LiveData observers tied to the view lifecycle: the profile fills
 * the form, and when the user is not marked as subscribed to email offers, SalesForceViewModel is
 * asked for the contact record to decide whether the offers checkbox stays visible. Saving
 * validates every field, builds a User from the entries and hands it to the account view model,
 * whose integer response code picks navigation, a field error or an alert.
 */
package com.seltatix.apps.NomNomStock.Views.Profile

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactsResponse
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Repository.SalesforceRepository
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Utils.FormatterMap
import com.seltatix.apps.NomNomStock.Utils.NetworkManager
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.ViewModel.AccountSettingsViewModel
import com.seltatix.apps.NomNomStock.ViewModel.SalesForceViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentAccountSettingsBinding

import logging.ErrorLogger

import java.util.Locale

import kotlin.text.isBlank

class AccountSettingsFragment : Fragment() {
/**
 * Both view models are built lazily on first use, which happens from view callbacks, so the
 * fragment is already attached when the factories receive it.
 */
private val accountSettingsViewModel by lazy { createAccountSettingsViewModel() }
    private val salesForceViewModel by lazy { createSalesForceViewModel() }
    private val handler = Handler()
    private lateinit var binding:FragmentAccountSettingsBinding
    companion object {
        const val AccountSettingsRequestCode = 921
        const val ACCOUNT_SETTINGS_DATA_KEY = "fromUpdateAccountScreen"
    }

    
    /**
     * Starts the profile request and registers all result observers; it must run after
     * onCreateView because viewLifecycleOwner exists only once a view does.
     */
    private fun loadAccountData() {
        val accessToken = NomNomSharedPreferenceHandler.getString("auth0 access token", "")
        // A failure while starting the request only prints the trace and closes the dialog; the
        // observers below are still registered.
        try {
            // With no stored token no request is made and no dialog is shown, so the form stays
            // empty.
            if (!accessToken.isNullOrEmpty()){
                LoadingDialog.show(activity, resources.getString(R.string.loading))
                accountSettingsViewModel.getUserProfile(accessToken)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.dismiss()
        }
        // All observers below stop when the fragment's view is destroyed.
        accountSettingsViewModel.receiveOffers.observe(viewLifecycleOwner, Observer { value ->
            updateOffersCheckbox(value)
        })
        // Each emitted code is routed through handleUpdateError, which closes the loading dialog
        // before acting on it.
        accountSettingsViewModel.response.observe(viewLifecycleOwner, Observer { value ->
            handleUpdateError(value)
        })
        accountSettingsViewModel.userInfo.observe(
            viewLifecycleOwner,
            Observer { value -> onUserInfoLoaded(value) }
        )
        salesForceViewModel.userContactInfo.observe(
            viewLifecycleOwner,
            Observer { value -> onContactInfoLoaded(value) }
        )
        salesForceViewModel.updateContactsResponseLiveData.observe(
            viewLifecycleOwner,
            Observer { value -> onContactUpdated(value) }
        )
        salesForceViewModel.networkError.observe(
            viewLifecycleOwner,
            Observer { value -> showNetworkError(value) }
        )
    }

    /**
     * Any network error from the Salesforce view model closes the dialog, logs the message under
     * the SFMC tag and shows a generic connection alert.
     */
    private fun showNetworkError(value: String?) {
        LoadingDialog.dismiss()
        ErrorLogger.tag("SFMC"); ErrorLogger.logError(value)
        NomNomUtils.showErrorAlert(
            activity,
            getString(R.string.string_error_internet_connection)
        )
    }

    private fun updateOffersCheckbox(value: Boolean) {
        binding.checkOffers.isSelected = value
    }

    /**
     * Maps the save response code to one outcome and returns; codes not listed, including null,
     * fall through to the generic alert at the end.
     */
    private fun handleUpdateError(value: Int?) {
        // Stopping activity indicator
        LoadingDialog.dismiss()
        // Only 201 ends the screen: the account-updated broadcast goes out first, then the
        // fragment pops itself off the back stack.
        if (value == 201) {
            NomNomNotificationManager.sendBroadcast(context, context?.getString(R.string.broadcastAccountUpdated))
            findNavController().popBackStack()
            return
        } else if (value == 489) {
            // Codes 489 and 490 are shown inline on the mobile field, not as a dialog.
            binding.mobileTextInputLayout.setErrorString(getString(R.string.string_error_signup_phn_no))
            return
        } else if (value == 490) {
            binding.mobileTextInputLayout.setErrorString(getString(R.string.string_error_update_profile_phn_no))
            return
        }
        else if (value == 700) {
            NomNomAlertViewUtils.showAlert(activity, getString(R.string.string_error_signup_migration))
            return
        }
        else if (value == 409) {
            ErrorLogger.log("Current Error: $value")
            // The message text comes from the shared static errorMsg on AccountSettingsViewModel;
            // it is cleared right after showing so a later alert cannot reuse a stale message. The
            // 400 and 403 branches do the same.
            NomNomAlertViewUtils.showAlert(activity, AccountSettingsViewModel.errorMsg)
            AccountSettingsViewModel.errorMsg = ""
            return
        }
        else if (value == 400) {
            ErrorLogger.log("Current Error: $value")
            NomNomAlertViewUtils.showAlert(activity, AccountSettingsViewModel.errorMsg)
            AccountSettingsViewModel.errorMsg = ""
            return
        }
        else if (value == 800) {
            // The alert is not cancelable, so pressing OK is the only way out, and that click
            // broadcasts the forced switch to Auth0 logout.
            NomNomAlertViewUtils.showAlert(
                activity,
                getString(R.string.okta_error_message),
                "",
                "OK",
                DialogInterface.OnClickListener { _, which ->
                    NomNomNotificationManager.sendBroadcast(
                        context,
                        NomNomNotificationTypes.SwitchToAuth0ExceptionForceLogOut
                    )
                },
                false
            )
            return
        }
        else if (value == 403) {
            ErrorLogger.log("Current Error: $value")
            NomNomAlertViewUtils.showAlert(activity, AccountSettingsViewModel.errorMsg)
            AccountSettingsViewModel.errorMsg = ""
            return
        }
        // Oops error occurs
        ErrorLogger.log("Current Error: $value")
        NomNomAlertViewUtils.showAlert(activity, getString(R.string.something_went_wrong))
    }

    /**
     * The loading dialog shown by loadAccountData is closed here once the profile arrives.
     */
    private fun onUserInfoLoaded(value: User) {
        LoadingDialog.dismiss()
        populateFields(value)
    }

    /**
     * Result of the contact lookup started by showOffersState; the subscription flag on the
     * returned User decides whether the checkbox is hidden or shown unselected.
     */
    private fun onContactInfoLoaded(value: User) {
        LoadingDialog.dismiss()
        if (value.isEmailSubscription) {
            showOffersSubscribed()
        } else {
            showOffersUnsubscribed()
        }
    }

    private fun onContactUpdated(value: CreateContactsResponse?) {
        ErrorLogger.tag("SFMC"); ErrorLogger.logInfo("Contact Updated Successfully.")
    }

    /**
     * Copies the profile into the form; null text fields become empty entries.
     */
    private fun populateFields(user: User) {
        binding.firstTextInputLayout.setEntryString(user.firstName?:"")
        binding.lastTextInputLayout.setEntryString(user.lastName?:"")
        binding.emailTextInputLayout.setEntryString(user.communicationEmail()?:"")
        binding.zipCodeTextInputLayout.setEntryString(user.zipCode?:"")
        user.birthday?.let {
            // A non-empty stored birthday locks the birthday field so it cannot be changed here.
            if (it.isNotEmpty()) {
                binding.birthdayTextInputLayout.isEditable(false)
            }
            val convertedBirthDate = accountSettingsViewModel.convertDate(it)
            // If convertDate returns null the birthday field is left unfilled, though it may
            // already be locked by the check above.
            if (convertedBirthDate != null) {
                binding.birthdayTextInputLayout.setEntryString(FormatterMap.getFormattedDate(
                    convertedBirthDate, FormatterMap.FormattingType.Date) ?: "")
            }
        }
        // Subscribed users get the hidden, selected checkbox at once; otherwise a second request
        // is made, keyed by the account email.
        showOffersState(user.isEmailSubscription, user.emailAddress)
        user.contactNumber?.let {
            // The number is formatted with the US country code, "US".
            binding.mobileTextInputLayout.setEntryString(PhoneNumberUtils.formatNumber(it, Locale.US.country) ?: "")
        }
    }

    private fun showOffersSubscribed() {
        // A subscribed user sees no checkbox, but it stays selected so saving passes true.
        binding.conCheckOffers.visibility = View.GONE
        binding.checkOffers.isSelected = true
    }

    private fun showOffersUnsubscribed() {
        binding.checkOffers.isSelected = false
        binding.conCheckOffers.visibility = View.VISIBLE
    }

    private fun showOffersState(isCheckOffers: Boolean, emailAddress: String) {
        if (isCheckOffers) {
            showOffersSubscribed()
        } else {
            LoadingDialog.show(activity, resources.getString(R.string.loading))
            salesForceViewModel.getUserInformationFromContactService(emailAddress)
        }
    }

    /**
     * Sets up click handlers and the password link; the email field is made read-only because the
     * account email is used as the contact key.
     */
    private fun setupListeners() {
        binding.emailTextInputLayout.isEditable(false)
        binding.updateInfoCloseButton.setOnClickListener { v ->
            NomNomNotificationManager.sendBroadcast(context, NomNomNotificationTypes.SwitchToDashBoard)
            // The close button broadcasts the switch to the dashboard before popping; the back
            // button only pops.
            findNavController().popBackStack()
        }

        binding.updateInfoBackBtn.setOnClickListener { v ->
            findNavController().popBackStack()
        }
        val infoChangePasswordText = "Need to change your password? Click here to reset it."
        val span: Spannable = SpannableString.valueOf(infoChangePasswordText)
        // Indices 30 to 40 cover exactly "Click here" in the sentence above ("Need to change your
        // password? " is 30 characters), so editing the text requires moving these indices.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                TransitionManager.startActivity(
                    activity,
                    UpdatePasswordActivity::class.java
                )
            }
        }, 30, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // specific to a start and end index
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
        binding.txtInfoChangePassword.setMovementMethod(LinkMovementMethod())
        binding.txtInfoChangePassword.text = span
        binding.deleteButton.setOnClickListener { v ->
            findNavController().navigate(R.id.action_accountSettingsFragment_to_deleteAccount)
        }

        // The click handler only sends the inverted selection to the view model; the checkbox's
        // shown state changes when receiveOffers emits and updateOffersCheckbox runs.
        binding.checkOffers.setOnClickListener { v ->
            if (v.isSelected) {
                accountSettingsViewModel.receiveOffersSelected(false)
            } else {
                accountSettingsViewModel.receiveOffersSelected(true)
            }
        }

        binding.saveButton.setOnClickListener { v ->
            if (validateForm()) {
                NomNomUIUtils.hideSoftKeyboard(activity)
               
                // The User is built from the form entries alone; fields not set here keep whatever
                // defaults User gives them.
                val user = User().apply {
                    emailAddress = binding.emailTextInputLayout.entryString
                    firstName = binding.firstTextInputLayout.entryString
                    lastName = binding.lastTextInputLayout.entryString
                    zipCode = binding.zipCodeTextInputLayout.entryString

                    val contactNumber = binding.mobileTextInputLayout.entryString
                    val birthday = binding.birthdayTextInputLayout.entryString
                    // Blank mobile and birthday entries are sent as null rather than as empty
                    // strings.
                    this.contactNumber = if (contactNumber.isBlank()) null else contactNumber
                    this.birthday = if (birthday.isBlank()) null else birthday
                }
                
                // Without a connection no dialog is shown and no save request is made.
                if (NetworkManager.isConnected(
                        NomNomApplication.appContext,
                        v.context.getString(R.string.networkNoConnection))) {
                    LoadingDialog.show(activity, getString(R.string.profileUpdatingInfo))
                    // The Salesforce view model is passed along with the checkbox state, and the
                    // save result comes back through the response observer.
                    accountSettingsViewModel.saveClicked(user, binding.checkOffers.isSelected, salesForceViewModel)
                }
            }
        }

        binding.zipCodeTextInputLayout.addTextWatcher(object : TextWatcher {
            private var pendingRunnable: Runnable? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                pendingRunnable?.let {
                    handler.removeCallbacks(it)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                FormValidator.isValidZip(s.toString())
            }
        })
    }

    /**
     * Every field is validated on its own rather than stopping at the first failure, so all
     * invalid fields get their error marks at once; for example, a bad email and an empty last
     * name are both flagged in one tap.
     */
    private fun validateForm(): Boolean {
        val emailValid: Boolean = binding.emailTextInputLayout.validateEntry()
        if (!emailValid) {
            binding.emailTextInputLayout.setErrorString()
        }
        val firstNameValid: Boolean = binding.firstTextInputLayout.validateEntry()
        if (!firstNameValid) {
            binding.firstTextInputLayout.setErrorString()
        }
        val lastNameValid: Boolean = binding.lastTextInputLayout.validateEntry()
        if (!lastNameValid) {
            binding.lastTextInputLayout.setErrorString()
        }
        val zipCodeValid: Boolean = binding.zipCodeTextInputLayout.validateEntry()
        if (!zipCodeValid) {
            binding.zipCodeTextInputLayout.setErrorString()
        }
        // Reads the zip field's error flag as it stands after validation, so an error already set
        // on that field also blocks saving.
        val hasNoError: Boolean = !binding.zipCodeTextInputLayout.isError

        // The mobile field affects the result but gets no error string from this method.
        val mobileValid: Boolean = binding.mobileTextInputLayout.validateEntry()
        val birthdayValid: Boolean = binding.birthdayTextInputLayout.validateEntry()
        if (!birthdayValid) {
            binding.birthdayTextInputLayout.setErrorString()
        }

        // An empty birthday passes the age check, since birthday is optional.
        var validAge = binding.birthdayTextInputLayout.checkBirthday() || binding.birthdayTextInputLayout.entryString.isEmpty()
        if (!validAge) {
            binding.birthdayTextInputLayout.setErrorString(getString(R.string.validateBDayAge))
        }

        return (emailValid && firstNameValid && lastNameValid && zipCodeValid && hasNoError && mobileValid
                && birthdayValid && validAge)
    }

    /**
     * Each call builds a new view model through the factory with a fresh GoogleMapsApiRepository;
     * the lazy delegate ensures it runs only once per fragment instance.
     */
    private fun createAccountSettingsViewModel(): AccountSettingsViewModel {
        return AccountSettingsViewModel.create(
            this,
            GoogleMapsApiRepository()
        )
    }
    
    private fun createSalesForceViewModel(): SalesForceViewModel {
        return SalesForceViewModel.get(
            this,
            SalesforceRepository()
        )
    }

    /**
     * The binding is reassigned on every view creation, so a recreated view never keeps references
     * into the old one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The screen is reported to analytics every time the fragment resumes, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("profile_and_setting_screen")
    }

    /**
     * Listeners go on first, then loadAccountData issues the requests and registers the observers
     * that fill the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        loadAccountData()
    }
}
