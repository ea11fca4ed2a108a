/*
 * Lets a signed-in user change their password. Three password fields are checked locally first.
 * The change then goes one of two ways, depending on NomNomApplication.isIDMService: through
 * ResetPasswordViewModel, or through UserService on AsyncLoader. On the view-model path, the reply
 * arrives on three flows collected in observeFlows, and each one dismisses the loading dialog
 * shown in updatePassword and then shows an alert. The UserService path reports back through
 * onPasswordChangeResult. The back button and the hardware back key both open
 * NewAccountSettingsActivity and finish this screen.
 */
package com.seltatix.apps.NomNomStock.Views.Profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordRequestModel
import com.seltatix.apps.NomNomStock.Model.CreateUser.Provider
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.ConnectionDetector
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Utils.createWithFactory
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.LogIn.ResetPasswordRepo
import com.seltatix.apps.NomNomStock.Views.LogIn.ResetPasswordViewModel
import com.seltatix.apps.NomNomStock.databinding.ActivityPasswordChangeBinding

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class UpdatePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityPasswordChangeBinding

    /**
     * Built by the factory from createViewModelFactory when first read, which happens in
     * observeFlows during onCreate.
     */
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels(
        factoryProducer = { createViewModelFactory() }
    )

    private fun setupListeners() {
        binding.backBtn.setOnClickListener { onBackClicked(it) }
        binding.updateButton.setOnClickListener { onSaveClicked(it) }
    }

    /**
     * Rather than just popping this screen, it reopens account settings with its request code and
     * then finishes; onKeyDown does the same for the back key.
     */
    private fun onBackClicked(view: View) {
        TransitionManager.startActivityForResult(this, NewAccountSettingsActivity::class.java, null, NewAccountSettingsActivity.AccountSettingsRequestCode)
        finish()
    }

    private fun onSaveClicked(view: View) {
        updatePassword()
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            // The collectors run only while the activity is resumed and restart on each resume.
            // Each one skips null values, so a null emission shows nothing and leaves the dialog
            // up.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    resetPasswordViewModel.updatePasswordSuccessfulResponse.collect { response ->
                        response ?: return@collect
                        LoadingDialog.dismiss()
                        // The success alert's button handler calls onBackPressed, so confirming
                        // the alert leaves the screen.
                        NomNomAlertViewUtils.showAlert(
                            this@UpdatePasswordActivity,
                            getString(R.string.changePasswordResetMessage),
                            getString(R.string.changePasswordReset),
                            { _, _ -> onBackPressed() },
                            false
                        )
                    }
                }
                launch {
                    resetPasswordViewModel.error.collect { error ->
                        error ?: return@collect
                        LoadingDialog.dismiss()
                        // isBlank is also true for an empty string, so any blank message falls
                        // back to the generic text.
                        if (error.isEmpty() || error.isBlank()) {
                            NomNomUtils.showErrorAlert(this@UpdatePasswordActivity, getString(R.string.something_went_wrong))
                        } else {
                            NomNomUtils.showErrorAlert(this@UpdatePasswordActivity, error)
                        }
                    }
                }
                launch {
                    resetPasswordViewModel.changePasswordError.collect { errorObj ->
                        errorObj ?: return@collect
                        LoadingDialog.dismiss()
                        handleErrorResponse(errorObj)
                    }
                }
            }
        }
    }

    /**
     * These getters turn a null password into "", so the validators and the request never receive
     * null.
     */
    private fun confirmPasswordText() = binding.confirmPassword.password ?: ""

    private fun newPasswordText() = binding.newPassword.password ?: ""

    private fun oldPasswordText() = binding.oldPassword.password ?: ""

    // Shows the last message of the failing field's error array, or the top-level message.
    internal fun handleErrorResponse(jObjError: JSONObject) {
        try {
            // Expects Details.errors inside the error object. If either key is missing or is not
            // an object, an exception is thrown and the catch shows the generic message instead.
            val errors: JSONObject = jObjError.getJSONObject("Details").getJSONObject("errors")
            var error: String? = null
            // password is checked before current_password. For errors {"password":["too
            // short","needs a digit"]}, the loop leaves error as "needs a digit" and flags the
            // new-password field. An empty array leaves error null.
            if (errors.has("password")) {
                // If the value is not a JSONArray, the cast throws and the catch block handles it.
                val ja = errors["password"] as JSONArray
                for (n in 0 until ja.length()) {
                    error = ja.getString(n)
                }
                binding.newPassword.setError(true)
            } else if (errors.has("current_password")) {
                val ja = errors["current_password"] as JSONArray
                for (n in 0 until ja.length()) {
                    error = ja.getString(n)
                }
                binding.oldPassword.setError(true)
            } else {
                // Message is read only when neither field key is present.
                error = jObjError.getString("Message")
            }
            NomNomUtils.showErrorAlert(this, error)
        } catch (e: Exception) {
            e.printStackTrace()
            NomNomUtils.showErrorAlert(this, getString(R.string.something_went_wrong))
        }
    }

    private fun sendPasswordChange() {
        UserService.sharedInstance().changePassword(oldPasswordText(), newPasswordText())
    }

    private fun onPasswordChangeResult(exception: Exception?) {
        LoadingDialog.dismiss()
        // A null exception means the change succeeded, so the screen is left.
        if (exception == null) {
            onBackPressed()
        } else {
            NomNomUtils.showErrorAlert(this, exception)
        }
    }

    private fun matchesConfirmation(): Boolean {
        // The comparison is case-sensitive, so "Abc" and "abc" do not match.
        val matches = confirmPasswordText().equals(newPasswordText(), false)
        if (!matches) {
            binding.confirmPassword.setError(true)
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.confirmPasswordError))
            binding.confirmPassword.requestFocus()
        }
        return matches
    }

    private fun validateNewPassword(): Boolean {
        val valid = NomNomUtils.validatePassword(newPasswordText())
        if (!valid) {
            binding.newPassword.setError(true)
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateInvalidStrictPassword))
            binding.newPassword.requestFocus()
        }
        return valid
    }

    private fun validateOldPassword(): Boolean {
        // 8 and 20 are passed to FormValidator as the length bounds; 8 is also formatted into the
        // spoken message.
        val valid = FormValidator.isValidPasswordLength(oldPasswordText(), 8, 20)
        if (!valid) {
            binding.oldPassword.setError(true)
            NomNomUtils.announceAccessibilityEvent(this, String.format(getString(R.string.validateInvalidPassword), 8))
            binding.oldPassword.requestFocus()
        }
        return valid
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return createWithFactory { createViewModel() }
    }

    private fun createViewModel(): ResetPasswordViewModel {
        val api: APIService = ApiUtilsAfterAuth.getAPIService()
        val repo = ResetPasswordRepo(api)
        // The view model gets a ResetPasswordRepo over the APIService from ApiUtilsAfterAuth.
        return ResetPasswordViewModel(repo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.changePasswordTitle)
        // Only the old and confirm fields have their forgot link removed; the new-password field
        // is left as inflated.
        binding.oldPassword.removeForgotLink()
        binding.confirmPassword.removeForgotLink()
        setupListeners()
        // observeFlows needs binding to be set first, because the collectors reach it through
        // handleErrorResponse.
        observeFlows()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking repeatCount == 0 means a held key navigates only once. Other keys, and repeats,
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            TransitionManager.startActivityForResult(this, NewAccountSettingsActivity::class.java, null, NewAccountSettingsActivity.AccountSettingsRequestCode)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("update_password_screen")
    }

    fun updatePassword() {
        // All three checks run before the combined test instead of stopping at the first failure,
        // so every bad field is flagged. Each check calls requestFocus, so focus ends on the last
        // failing one: if the old and confirm fields both fail, the confirm field has focus.
        val isOldValid = validateOldPassword()
        val isNewValid = validateNewPassword()
        val isConfirmMatched = matchesConfirmation()

        if (isOldValid && isNewValid && isConfirmMatched) {
            NomNomUIUtils.hideSoftKeyboard(this)

            if (NomNomApplication.isIDMService) {
                // The connectivity check is made only on this path; the UserService branch does
                // not check.
                if (!ConnectionDetector(this).isConnectingToInternet) {
                    NomNomUtils.showErrorAlert(this, getString(R.string.string_error_internet_connection))
                    return
                }
                // The dialog is dismissed by whichever of the view model's flows answers.
                LoadingDialog.show(this, getString(R.string.changePasswordStatus))
                updatePasswordAPI()
            } else {
                LoadingDialog.show(this, getString(R.string.changePasswordStatus))
                // sendPasswordChange runs through AsyncLoader, and the callback hands its argument
                // to onPasswordChangeResult, where null means success.
                AsyncLoader.load({ sendPasswordChange() }, { onPasswordChangeResult(it) })

            }

        }
    }

    fun updatePasswordAPI() {
        val provider = Provider()
        try {
            // If reading the token throws, the stack trace is printed and the provider is still
            // sent, without the token set.
            provider.accessToken = NomNomApplication.getAppContext().punchAccessToken
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val providers = ArrayList<Provider>()
        providers.add(provider)
        // newPasswordText is passed as both the second and the third argument.
        val request = ChangePasswordRequestModel(oldPasswordText(), newPasswordText(), newPasswordText(), providers, true, "ihop")
        resetPasswordViewModel.changePassword(request)
    }
}
