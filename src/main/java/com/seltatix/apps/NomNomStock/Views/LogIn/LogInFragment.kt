/*
 * Runs the login screen, which shows either OKTALoginButton alone or, in the older in-app mode,
 * the email and password fields. The two buttons start OktaManager with different query parameters
 * and set isLoginMode. When results come back, that flag decides whether a login looks up the
 * DineID or a new user gets a marketing contact. OktaViewModel LiveData reports login success,
 * token renewal and credentials to save, and SignUpViewModel and SalesForceViewModel report errors
 * that become alert dialogs. Everything is wired in onViewCreated, so each handler below assumes
 * that has run and that the binding is still alive.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.auth0.android.result.Credentials
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.MigrationUser
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Repository.SalesforceRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import com.seltatix.apps.NomNomStock.OktaManager
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.ViewModel.OktaViewModel
import com.seltatix.apps.NomNomStock.ViewModel.SalesForceViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.SignUp.Event
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpViewModel
import com.seltatix.apps.NomNomStock.databinding.FragmentLogInBinding
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps state for each view: _binding exists between onCreateView and onDestroyView, and
 * isLoginMode records which button started the latest OktaManager flow.
 */
class LogInFragment : Fragment() {
    private var _binding: FragmentLogInBinding? = null
    /**
     * Reading binding outside the onCreateView to onDestroyView window throws at the !! because
     * _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Built on first read, which is the first observe call in onViewCreated, with the fragment as
     * owner and a new GoogleMapsApiRepository.
     */
    private val signUpViewModel: SignUpViewModel by lazy { createSignUpViewModel(this) }
    /**
     * Never reassigned in this class, so onCreateOrOktaClick takes the OktaManager sign-up branch.
     */
    private var isOktaLoginEnabled: Boolean = true
    private lateinit var apiService: APIService
    /**
     * Public lateinit, assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salesForceViewModel: SalesForceViewModel
    private lateinit var oktaViewModel: OktaViewModel
    /**
     * Set to true by the login button and false by the create-account button; the result handlers
     * read it later to choose between a DineID lookup and a contact creation.
     */
    private var isLoginMode:Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching (false), because the fragment manager adds the returned root
        // to the container itself.
        _binding = FragmentLogInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The password listeners are cleared before _binding is dropped, so the field keeps no
        // lambdas that capture this fragment after its view is gone.
        binding.passwordTextInputLayout.setKeyListener(null)
        binding.passwordTextInputLayout.setActionLister(null)
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity result, whatever its request or result code, only forces the keyboard
        // closed.
        NomNomUtils.hideKeyboardForcefully(activity)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back to this screen counts as another view.
        Analytics.getInstance()
            .trackScreen("login_screen")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so an authenticated user never stays on login;
        // sharedInstance() is asserted non-null.
        if (UserService.sharedInstance()!!.isUserAuthenticated) {
            navigateToHome()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows only OKTALoginButton before any wiring, so setupFieldListeners is skipped on this
        // path.
        setLoginMode(true)
        apiService = ApiUtilsAfterAuth.getAPIService()
        salesForceViewModel = SalesForceViewModel.create(this, SalesforceRepository())
        // Each view creation builds new view model instances, and the observers below attach to
        // these.
        oktaViewModel = OktaViewModel.create(this, requireContext() )
        // These three observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        oktaViewModel.loginSuccess.observe(viewLifecycleOwner, { isLoggedIn->
            handleOktaLoginResult(
                isLoggedIn,
                view
            )
        })

        oktaViewModel.renewTokenSuccess.observe(viewLifecycleOwner, { isLoginSuccess ->
            onRenewTokenResult(isLoginSuccess)
        })

        // Credentials that arrive here go to OktaManager to fetch a client access token;
        // saveAndRenewToken ignores null values.
        oktaViewModel.saveAndRenewToken.observe(viewLifecycleOwner,  {
            saveAndRenewToken(it)
        })

        // This button starts sign-up rather than login: onCreateOrOktaClick sets isLoginMode to
        // false before starting OktaManager.
        binding.createAccountCell.createFreeAccountButton.setOnClickListener {
            onCreateOrOktaClick(it)
        }

        binding.loginButton.setOnClickListener{
            this.onClick()
        }

        binding.OKTALoginButton.setOnClickListener {
            onOktaLoginClick(it)
        }

        // showLoginResponseError and showLoginError each dismiss the loading dialog before
        // alerting; showSfmcError does not.
        signUpViewModel.loginResponse.observe(viewLifecycleOwner, {showLoginResponseError(it) })
        signUpViewModel.migrationUserResponse.observe(viewLifecycleOwner, { onMigrationUserReceived(it) })
        signUpViewModel.errorResponse.observe(viewLifecycleOwner, { showLoginError(it) })
        oktaViewModel.createdUser.observe(viewLifecycleOwner, { onCreatedUserSuccess(it) })
        salesForceViewModel.networkError.observe(viewLifecycleOwner, { showSfmcError(it) })
    }

    /**
     * Finds the nested graph with id navigation inside the controller's graph; the cast throws if
     * that node is missing or is not a NavGraph.
     */
    private val navGraph: NavGraph
        get() = findNavController().graph.findNode(R.id.navigation) as NavGraph


    private fun navigateToHome() {
        // homePageFragmentNew becomes the start of the nested graph before navigating, so later
        // entries into that graph begin at home rather than here.
        navGraph.setStartDestination(R.id.homePageFragmentNew)
        findNavController().navigate(R.id.action_logInFragment_to_homePageFragment)
    }


    /**
     * Called only in in-app mode, to let Enter and Next on the password field validate and submit.
     */
    private fun setupFieldListeners() {
        binding.emailTextInputLayout.clearFocus()
        binding.passwordTextInputLayout.setKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            this.onPasswordKey(
                v,
                keyCode,
                event!!
            )
        }
        // IME actions on the password field go to onPasswordAction, which turns Next into an Enter
        // key press.
        binding.passwordTextInputLayout.setActionLister { v: TextView?, actionId: Int, event: KeyEvent? ->
            this.onPasswordAction(
                v!!,
                actionId,
                event
            )
        }
    }

    private fun onPasswordAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Sends a synthetic Enter key-down to the same view and returns true to consume the
            // Next action; other actions return false and keep their default handling.
            v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            return true
        }
        return false
    }

    private fun onPasswordKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down counts, so one Enter press submits once and not on both down and up;
        // invalid input returns false and lets the key through.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NAVIGATE_NEXT -> {
                    if (validateInputs()) {
                        submitLogin()
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun setLoginMode(isLoginWithOkta: Boolean) {
        if (isLoginWithOkta) {
            binding.OKTALoginButton.visibility = View.VISIBLE
            binding.clInAppLoginLayout.visibility = View.GONE
        } else {
            binding.OKTALoginButton.visibility = View.GONE
            binding.clInAppLoginLayout.visibility = View.VISIBLE
            // The password listeners are added only when no session exists.
            if (!UserService.sharedInstance()!!.isUserAuthenticated) {
                setupFieldListeners()
            }

        }
    }

    private fun onMigrationUser(migrationUser: MigrationUser) {
    }

    private fun submitLogin() {
        val email = binding.emailTextInputLayout.entryString
        val password = binding.passwordTextInputLayout.password
        //For in App login (old flow) isLoginwithOKTA = false here
        NomNomSharedPreferenceHandler.put("loginWithOKTA", false)
        LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait))
    }

    fun onClick() {
        if (validateInputs()) {
            submitLogin()
        }
    }

    /**
     * Both checks run before either result is used, so each field updates its own error state.
     * Focus and the accessibility announcement then go only to the first failing field, email
     * before password.
     */
    private fun validateInputs(): Boolean {
        val validEmail = validateEmail()
        val validPassword = validatePassword()
        if (!validEmail) {
            binding.emailTextInputLayout.requestFocus()
            binding.emailTextInputLayout.announceForAccessibility(getString(R.string.validateNeedEmailSignUp))
            return false
        }
        if (!validPassword) {
            binding.passwordTextInputLayout.requestFocus()
            binding.passwordTextInputLayout.announceForAccessibility(getString(R.string.validateNeedPasswordSignUp))
            return false
        }
        // Reached only when both checks passed; hasCredentialsEntered also requires the trimmed
        // email to be non-empty.
        return true && hasCredentialsEntered() && validEmail && validPassword
    }

    private fun validateEmail(): Boolean {
        // The field's own validateEntry decides whether the email is acceptable; on failure the
        // sign-up wording is shown as the error.
        if (!binding.emailTextInputLayout.validateEntry(binding.emailTextInputLayout.entryString)) {
            binding.emailTextInputLayout.setErrorString(getString(R.string.validateNeedEmailSignUp))
            return false
        }
        return true
    }

    private fun validatePassword(): Boolean {
        // trim { it <= ' ' } removes spaces and control characters at both ends, so a password of
        // three spaces counts as empty.
        if (binding.passwordTextInputLayout.password.trim { it <= ' ' }.isEmpty()) {
            binding.passwordTextInputLayout.setError(false)
            return false
        }
        return true
    }

    private fun hasCredentialsEntered(): Boolean {
        // Both trimmed values must be non-empty; an email of only spaces fails here even if
        // validateEmail accepted it.
        return (!binding.emailTextInputLayout.entryString.trim { it <= ' ' }.isEmpty()
                && !binding.passwordTextInputLayout.password.trim { it <= ' ' }.isEmpty())
    }

    fun onClickCreateAccount() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Hide the keyboard
        val view = requireActivity().currentFocus
        // The keyboard is hidden only when the activity has a focused view whose window token can
        // be used.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        findNavController().navigate(R.id.action_logInFragment_to_signInFragment)
    }

    private fun handleOktaLoginResult(
        loggedIn: Boolean,
        view: View
    ) {
        // Dismissed on both outcomes, which closes the dialog that onCreateOrOktaClick opened for
        // sign-up.
        LoadingDialog.dismiss()
        if (loggedIn) {
            val user = UserService.sharedInstance()?.loggedInUser
            // A sign-up creates the marketing contact (onCreatedUserSuccess), whose answer holds
            // the DineID; looking it up at the same time finds none yet.
            if (user != null && isLoginMode) {
                salesForceViewModel.checkForDineIDSFMC(user)
            }
            ErrorLogger.logError("OKTA B2C Login Success.")
            //For OKTA Login
            NomNomSharedPreferenceHandler.put(
                "loginWithOKTA",
                true
            )
            // loginWithOKTA is already true here; if UserService reports no authenticated user
            // despite loggedIn, the session is cleared and BRSessionCreated is not broadcast.
            if (UserService.sharedInstance()!!.isUserAuthenticated) {
                NomNomNotificationManager.sendBroadcast(
                    requireContext(),
                    "BRSessionCreated"
                )
            } else {
                UserService.sharedInstance()!!.clearUserSession()
            }
        } else {
            ErrorLogger.logError("OKTA B2C Login Error.")
            // A failure clears OktaManager's browser cache, using the view's context, before the
            // generic error alert is shown.
            OktaManager.instance.clearOktaBrowserCache(view.context)
            NomNomUtils.showErrorAlert(
                activity,
                getString(R.string.string_error_login_exception)
            )
        }
    }

    private fun showLoginError(event: Event<String>) {
        // Only content returned by unhandledContent is acted on; a null skips both the dismiss and
        // the alert.
        event.unhandledContent?.let {
            LoadingDialog.dismiss()
            var stringRes = R.string.string_error_login_exception
            // Codes not listed keep the generic login message; only DINE-ERR-0011 also clears the
            // user session.
            when (it) {
                "DINE-ERR-0011" -> {
                    UserService.sharedInstance()!!.clearUserSession()
                    stringRes = R.string.termsAndConditionsFailure
                }
                "DINE-ERR-0009" -> {
                    stringRes = R.string.string_error_login_migration
                }
                "DINE-ERR-0007" -> {
                    stringRes = R.string.logInError
                }
            }
            val errorString = getString(stringRes)
            val dialog = NomNomAlertViewUtils.showAlert(requireActivity(), errorString)
            if (dialog != null) {
                val textViewMessage = dialog.findViewById<TextView>(android.R.id.message)
                // Shrinks the message to 14 sp after the dialog is shown; a dialog without the
                // standard message view is left as it is.
                textViewMessage?.textSize = 14f
            }
        }
    }

    private fun createSignUpViewModel(
        fragment: LogInFragment
    ): SignUpViewModel {
        return SignUpViewModel.create(fragment, GoogleMapsApiRepository())
    }


    /**
     * Create or update the SFMC contact for the created User
     */
    private fun onCreatedUserSuccess(user: User?) {
        //Create SFMC contact only if login type is SignUp type
        if (!isLoginMode) {
            //SFMC call suspends on the main thread, where its LiveData is set
            lifecycleScope.launch(Dispatchers.Main) {
                // The coroutine belongs to the fragment's lifecycleScope, not the view's, so it is
                // cancelled only when the fragment itself is destroyed.
                salesForceViewModel.createOrUpdateContactsSFMC(user!!)
            }
        }
    }

    private fun showSfmcError(error: String) {
        // Logs under the SFMC tag and shows the internet-connection message whatever the error
        // text says.
        ErrorLogger.tag("SFMC"); ErrorLogger.logError(error)
        NomNomUtils.showErrorAlert(
            activity,
            getString(R.string.string_error_internet_connection)
        )
    }

    private fun onRenewTokenResult(isLoginSuccess: Boolean) {
        if (isLoginSuccess) {
            try {
                // A successful renewal starts the user session; any exception from it is printed,
                // and no alert is shown.
                UserService.sharedInstance()!!.initializeUserSession()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else {
            ErrorLogger.logError("Renew token creation failed")
        }
    }

    private fun saveAndRenewToken( credentials: Credentials?) {
        // Null credentials do nothing; otherwise OktaManager fetches the client access token and
        // reports back through oktaViewModel.
        credentials?.let {
            OktaManager.instance.getClientAccessToken(requireActivity(), oktaViewModel, credentials)
        }
    }

    private fun onCreateOrOktaClick(
        view: View
    ) {
        if (isOktaLoginEnabled) {
            LoadingDialog.show(
                activity,
                view.resources.getString(R.string.pleaseWait)
            )
            //start OKTA for Create User
            isLoginMode = false
            // prompt=login asks for credentials again even when a browser session exists, and
            // screen_hint=signup opens the hosted page on its sign-up form.
            val queryParameters = mapOf("prompt" to "login", "screen_hint" to "signup")
            OktaManager.instance.performLoginWithOKTA(requireActivity(), queryParameters, oktaViewModel)
        } else {
            //Old flow for Create User
            onClickCreateAccount()
        }
    }

    private fun onOktaLoginClick(view: View) {
        // Sets login mode before the flow starts so that the result looks up the DineID; unlike
        // sign-up, this path shows no loading dialog.
        isLoginMode = true
        //start OKTA for BRLogin
        val queryParameters = mapOf("prompt" to "login")
        OktaManager.instance.performLoginWithOKTA(requireActivity(), queryParameters, oktaViewModel)
    }

    private fun showLoginResponseError(status: Int?) {
        LoadingDialog.dismiss()
        var alertDialog: AlertDialog? = null
        // Only 201, 882 and 410 get their own handling, and null or any other value shows the
        // generic login error. 201 shows no dialog, so alertDialog stays null there.
        if (status != null && status == 201) {
            if (UserService.sharedInstance()!!.isUserAuthenticated) {
                NomNomNotificationManager.sendBroadcast(
                    requireContext(),
                    "BRSessionCreated"
                )
            } else {
                UserService.sharedInstance()!!.clearUserSession()
            }
        } else if (status != null && status == 882) {
            alertDialog = NomNomAlertViewUtils.showAlert(
                requireActivity(),
                getString(R.string.string_error_login_migration)
            )
        } else if (status != null && status == 410) {
            alertDialog = NomNomAlertViewUtils.showAlert(
                requireActivity(),
                getString(R.string.logInError)
            )
        } else {
            alertDialog = NomNomAlertViewUtils.showAlert(
                requireActivity(),
                getString(R.string.string_error_login_exception)
            )
        }
        // The text-size change is skipped while the activity is finishing.
        if (!requireActivity().isFinishing) {
            alertDialog?.let {
                val textViewMessage = it.findViewById<TextView>(android.R.id.message)
                textViewMessage?.textSize = 14f
            }
        }
    }

    private fun onMigrationUserReceived(migrationUser: MigrationUser?) {
        // Null emissions are dropped, so onMigrationUser always receives a non-null MigrationUser.
        migrationUser ?: return
        onMigrationUser(migrationUser)
    }
}
