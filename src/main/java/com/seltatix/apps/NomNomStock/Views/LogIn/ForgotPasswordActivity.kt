/*
 * Asks for an email address and requests a password-reset email for it. onCreate inflates the
 * layout, sets the submit button's state, wires the listeners and starts the observers; the
 * activity is itself the TextWatcher on the email field. A submit tap validates the email, checks
 * isIDMService and connectivity, then forgotPassword sends the request through
 * ResetPasswordViewModel. Its successfulResponse and error flows close the LoadingDialog and show
 * either a confirmation alert that leaves the screen or an error alert.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordRequest
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.ConnectionDetector
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.createWithFactory
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.ActivityResetPasswordBinding

class ForgotPasswordActivity : BaseActivity(), TextWatcher {

    private lateinit var _binding: ActivityResetPasswordBinding
    val binding: ActivityResetPasswordBinding
        get() = _binding

    /**
     * Created lazily through the factory below on first access, so the view model receives a
     * ResetPasswordRepo built over the post-auth API service.
     */
    private val viewModel : ResetPasswordViewModel by viewModels { createViewModelFactory() }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.emailAddress.requestFocus()
        title = getString(R.string.forgotPasswordTitle)
        updateSubmitState()
        setupListeners()
        launchObservers()
    }

    public override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("forgot_password_screen")
    }


    private fun setupListeners() {

        addEmailWatcher()

        binding.submitButton.setOnClickListener {

            // An invalid address stops here; isEmailValid has already set the field error,
            // announced it for accessibility and focused the field.
            if (!isEmailValid()) {
                return@setOnClickListener
            }

            NomNomUIUtils.hideSoftKeyboard(this)
            NomNomUIUtils.hideSoftKeyboard(this)

            // When isIDMService is false, a valid submit does nothing further and no alert is
            // shown.
            if (!NomNomApplication.isIDMService) {
                return@setOnClickListener
            }
            if (!ConnectionDetector(this).isConnectingToInternet) {
                NomNomUtils.showErrorAlert(this, getString(R.string.string_error_internet_connection))
            } else {
                forgotPassword()
            }
        }
    }


    private fun launchObservers() {
        lifecycleScope.launch {
            // Both collectors run only while the activity is at least STARTED and restart each
            // time it returns, so dialogs are not raised on a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.successfulResponse.collect {
                        // Null values are skipped, so the flow's empty state does not open a
                        // dialog.
                        it ?: return@collect
                        LoadingDialog.dismiss()
                        // The alert's button callback returns to the previous screen through
                        // onDialogDismissed.
                        NomNomAlertViewUtils.showAlert(
                                this@ForgotPasswordActivity, getString(R.string.forgotPasswordWillEmail),
                                getString(R.string.forgotPasswordReset), { _, _ -> onDialogDismissed() },
                                false
                        )
                    }
                }
                launch {
                    viewModel.error.collect {
                        it ?: return@collect
                        LoadingDialog.dismiss()
                        // Null was already filtered out, so this catches empty or whitespace-only
                        // messages, such as "  ", and shows the generic something_went_wrong text
                        // instead.
                        if(it.isNullOrEmpty() || it.isBlank()){
                            NomNomUtils.showErrorAlert(this@ForgotPasswordActivity, getString(R.string.something_went_wrong))
                        } else{
                            NomNomUtils.showErrorAlert(this@ForgotPasswordActivity, it)
                        }
                    }
                }
            }
        }
    }

    private fun isEmailValid() : Boolean{
        val isValidEmail = FormValidator.isValidEmail(binding.emailAddress.text.toString())
        if (isValidEmail.not()) {
            binding.emailAddress.error = getString(R.string.validateNeedEmail)
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail))
            binding.emailAddress.requestFocus()
        }
        return isValidEmail
    }

    private fun updateSubmitState() {
        // Only emptiness is checked: a single space enables the button, and format checking waits
        // for isEmailValid on tap.
        if (binding.emailAddress.text.toString().isEmpty()) {
            binding.submitButton.isClickable = false
            binding.submitButton.isActivated = false
        } else {
            binding.submitButton.isClickable = true
            binding.submitButton.isActivated = true
        }

    }

    private fun addEmailWatcher() {
        binding.emailAddress.addTextChangedListener(this)
    }

    private fun createViewModelFactory() = createWithFactory { createViewModel() }
    private fun createViewModel() : ResetPasswordViewModel {
        val apiService = ApiUtilsAfterAuth.getAPIService()
        val resetPasswordRepo = ResetPasswordRepo(apiService)
        return ResetPasswordViewModel(resetPasswordRepo)
    }

    /**
     * Used as the confirmation alert's action, so acknowledging the reset message leaves this
     * screen.
     */
    private fun  onDialogDismissed() {
        onBackPressed()
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    /**
     * Runs after every edit, so the button state follows the field as the user types or clears it.
     */
    override fun afterTextChanged(editable: Editable) {
        updateSubmitState()
    }

    /**
     * Sends the raw field text without trimming, together with a fixed siteId literal; the result
     * arrives through the view model flows collected in launchObservers.
     */
    fun forgotPassword() {
        val forgotPasswordRequest = ForgotPasswordRequest()
        forgotPasswordRequest.email = binding.emailAddress.text.toString()
        forgotPasswordRequest.siteId = "ihop"
        viewModel.forgotPassword(forgotPasswordRequest)
    }
}
