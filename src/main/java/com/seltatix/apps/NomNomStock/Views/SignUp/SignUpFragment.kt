/*
 * Runs the sign-up form: it gathers the account fields, validates them, and hands a User to
 * SignUpViewModel for submission. Typing a ZIP code triggers a delayed search for nearby stores.
 * The results fill a dropdown picker, and the user must choose one of those stores before
 * submitting. The fragment observes the view model's store list and response code and updates the
 * form or navigation from each. Policy and sign-in texts carry clickable spans that open web pages
 * or pop back to the login screen, and all view access goes through a binding that exists only
 * between onCreateView and onDestroyView.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.ConnectionDetector
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentSignUpBinding
import logging.ErrorLogger
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
class SignUpFragment : Fragment() {
    private var _binding: FragmentSignUpBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can outlive the
     * view must be removed or tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    /**
     * Created on first access rather than at construction, because SignUpViewModel.create takes
     * this fragment.
     */
    private val viewModel: SignUpViewModel by lazy { createViewModel() }
    private var apiService: APIService? = null
    /**
     * Set only by tapping a dropdown item and cleared on every ZIP edit, so a non-null value
     * always comes from the current store list.
     */
    private var selectedStore: Store? = null
    /**
     * Lazy because requireContext() fails before the fragment is attached, and the first use
     * happens in onViewCreated.
     */
    private val storeAdapter: ArrayAdapter<Store> by lazy { createStoreAdapter() }
    /**
     * Shared by the ZIP watcher for debouncing and emptied in onDestroyView.
     */
    private val handler = Handler()

    private fun createStoreAdapter() = ArrayAdapter<Store>(requireContext(), android.R.layout.simple_dropdown_item_1line)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)
        _binding = FragmentSignUpBinding.bind(view)
        apiService = ApiUtilsAfterAuth.getAPIService()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A ZIP's store search still waiting to run would read the binding dropped below.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("sign_up_screen")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButtonSignUp.setOnClickListener(this::onBackClick);

        val signUpManipulator = object : TextWatcher {
            // Reads the ZIP field when the runnable runs, not when it is created, so the search
            // uses the text as it stands after the last keystroke.
            private var pendingWork: Runnable? = Runnable { viewModel.loadNearbyLocations(binding.zipCodeTextInputLayout.entryString) }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Cancelling here and re-posting in afterTextChanged debounces typing. For
                // example, keystrokes at 0, 200 and 400 ms produce a single search at 900 ms.
                pendingWork?.let { handler.removeCallbacks(it) }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isValid = FormValidator.isValidZip(s.toString())
                // A store picked from the previous ZIP's list is dropped, so one must be picked again.
                selectedStore = null
                binding.preferredIHOP.setText("", false)

                // An invalid ZIP disables the picker entirely, so the user cannot open a stale or
                // empty list.
                binding.preferredIHOP.setEnabled(isValid)
                binding.preferredIHOP.setFocusable(isValid)
                binding.preferredIHOP.setFocusableInTouchMode(isValid)

                if (isValid) {
                    // Schedule the pending work to occur after a delay (in milliseconds)
                    pendingWork?.let { handler.postDelayed(it, 500L) }
                } else {
                    // An invalid ZIP also empties the list right away, instead of waiting for a
                    // search that is never scheduled.
                    storeAdapter.clear()
                    storeAdapter.notifyDataSetChanged()
                }
            }
        }

        val preferredMenuDisplay = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus.not()) {
                    // Leaving the picker blank marks the layout with a single-space error so it
                    // shows its error state. The visible message lives in preferredErrorContainer.
                    // The early return keeps the placeholder hint instead of the label.
                    if (binding.preferredIHOP.text.isNullOrBlank()) {
                        binding.preferredIHOPTextInputLayout.error = " "
                        binding.preferredErrorContainer.visibility = View.VISIBLE
                        binding.preferredIHOP.hint = getString(R.string.signUpPreferred)
                        return
                    }
                } else {
                    // Hide keyboard
                    val inputMethodManager =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The field has TYPE_NULL input and acts only as a picker, so the keyboard is
                    // hidden whenever it gains focus.
                    inputMethodManager.hideSoftInputFromWindow(binding.preferredIHOP.windowToken, 0)
                }
                binding.preferredIHOPTextInputLayout.hint = getString(R.string.signUpPreferredLabel)
            }
        }

        // Picking an item clears the blank-selection error and records the Store at that adapter
        // position.
        val storeSelection = AdapterView.OnItemClickListener { _, _, position, _ ->
            binding.preferredIHOPTextInputLayout.error = null
            binding.preferredErrorContainer.visibility = View.GONE
            selectedStore = storeAdapter.getItem(position)
        }

        binding.zipCodeTextInputLayout.addTextWatcher(signUpManipulator)
        binding.preferredIHOP.apply {
            this.inputType = InputType.TYPE_NULL
            this.onFocusChangeListener = preferredMenuDisplay
            this.onItemClickListener = storeSelection
        }
        setupPolicyText()
        binding.preferredIHOP.setAdapter(storeAdapter)
        // Each new result replaces the whole list. If the picker already has focus, filtering with
        // an empty string refreshes the open dropdown with every store.
        viewModel.nearbyLocations.observe(viewLifecycleOwner) {
            storeAdapter.clear()
            if (it.isNotEmpty()) {
                storeAdapter.addAll(it)
                if (binding.preferredIHOPTextInputLayout.hasFocus()) {
                    storeAdapter.filter.filter("")
                }
            } else {
                // No stores for this ZIP disables and closes the picker and reports the problem on
                // the ZIP field instead.
                binding.preferredIHOP.isEnabled = false
                binding.preferredIHOP.isFocusable = false
                binding.preferredIHOP.isFocusableInTouchMode = false
                binding.preferredIHOP.dismissDropDown()
                binding.zipCodeTextInputLayout.setErrorString(getString(R.string.validateNoStoresZip))
            }
        }
        // The view model posts an HTTP-style status code, which onSignUpResponse maps to
        // navigation or field errors.
        viewModel.response.observe(viewLifecycleOwner) {
            onSignUpResponse(it)
        }
        // Clearing the tint lets the custom checkbox drawables show.
        binding.checkPolicy.buttonTintList = null
        binding.checkOffers.buttonTintList = null
        binding.checkPolicy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Restores the normal background after validateForm swapped in the error drawable.
                // Unchecking leaves the background as it is.
                binding.checkPolicy.background = ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_shape);
            }
            hideKeyboard(buttonView)
        }
        binding.checkOffers.setOnCheckedChangeListener { buttonView, _ -> hideKeyboard(buttonView) }
        binding.signupButton.setOnClickListener(this::onSignUpClick)
        // Gives screen readers a labelled activate action on the sign-in text, which goes back to
        // login just as tapping its link does.
        ViewCompat.replaceAccessibilityAction(
            binding.stackHolderText,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            getString(R.string.accessibilityActivate),
            this::onAccessibilityActivate
        )
    }


    private fun onBackClick(v: View) {
        returnToLogin()
    }

    private fun onAccessibilityActivate(view: View, action: AccessibilityViewCommand.CommandArguments?): Boolean {
        returnToLogin()
        // Returning true reports the accessibility action as handled.
        return true
    }

    private fun onSignUpClick(v: View) {
        val cd = ConnectionDetector(activity)
        // Nothing is validated or sent while offline; an alert is shown instead.
        if (cd.isConnectingToInternet) {
            // Submit sign up info.
            submitSignUp()
            hideKeyboard(v)
        } else {
            NomNomUtils.showErrorAlert(
                activity, getString(R.string.string_error_internet_connection)
            )
        }
    }


    /**
     * Always dismisses the loading dialog first, since every submit shows it before the request.
     * 201 broadcasts a session only if the user is now authenticated. 410, 489 and 700 get
     * specific messages, and any other code, including null, gets a generic alert and is logged.
     */
    private fun onSignUpResponse(statusCode: Int?) {
        LoadingDialog.dismiss()
        if (statusCode == 201) {
            // Logs the authentication state even on success.
            ErrorLogger.logError("Are we authenticated ${UserService.sharedInstance().isUserAuthenticated()}")
            if (UserService.sharedInstance().isUserAuthenticated()) {
                NomNomNotificationManager.sendBroadcast(
                    NomNomApplication.getAppContext(), "BRSessionCreated"
                )
            }
        } else if (statusCode == 410) {
            val message = getString(R.string.validateEmailTaken)
            val linkString = getString(R.string.signInLink)

            val signInPressed = object : ClickableSpan() {
                override fun onClick(v: View) {
                    returnToLogin()
                }
            }

            val spannableString = SpannableString(message)
            // Relies on the sign-in link text occurring inside the email-taken message so the span
            // lands on that substring.
            val clickablePortionStartIndex = message.indexOf(linkString)
            spannableString.setSpan(
                signInPressed,
                clickablePortionStartIndex,
                clickablePortionStartIndex + linkString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // A movement method is required for the ClickableSpan inside the error text to receive
            // taps.
            binding.emailTextInputLayout.setMovementMethod(LinkMovementMethod())
            binding.emailTextInputLayout.setErrorString(spannableString)
        } else if (statusCode == 489) {
            binding.mobileTextInputLayout.setErrorString(getString(R.string.string_error_signup_phn_no))
        } else if (statusCode == 700) {
            NomNomAlertViewUtils.showAlert(
                requireActivity(), getString(R.string.string_error_signup_migration)
            )
        } else {
            ErrorLogger.logError("Current Error: $statusCode")
            NomNomAlertViewUtils.showAlert(requireActivity(), getString(R.string.something_went_wrong))
        }
    }

    private fun submitSignUp() {
        // Validation runs first and shows every field error itself, so an invalid form returns
        // silently.
        if (validateForm().not()) return
        NomNomUIUtils.hideSoftKeyboard(activity)
        // Parse the user info form into the user entity.
        val user = User()
        user.emailAddress = binding.emailTextInputLayout.entryString
        user.password = binding.passwordTextInputLayout.password
        user.firstName = binding.firstTextInputLayout.entryString
        user.lastName = binding.lastTextInputLayout.entryString
        user.zipCode = binding.zipCodeTextInputLayout.entryString
        val phoneNumber = binding.mobileTextInputLayout.entryString
        val birthday = binding.birthdayTextInputLayout.entryString
        // Blank optional fields are sent as null rather than as empty strings.
        user.contactNumber = phoneNumber.ifBlank { null }
        user.birthday = birthday.ifBlank { null }
        // Safe to set unconditionally because validateForm refuses the form unless the policy box
        // is checked.
        user.isTermsAndConditions = true
        selectedStore?.let {
            user.favouriteLocations = it.storeId.toString()
        }
        val optInPromo = binding.checkOffers.isChecked
        LoadingDialog.show(requireActivity(), getString(R.string.signUpPleaseWait))
        // Launched in the view's lifecycle scope so it is cancelled with the view. validateForm
        // has already required a selected store by this point.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.submitSignUp(user, optInPromo, selectedStore!!) }
    }

    /**
     * Builds two texts. The policy paragraph gets three web-page spans, and the sign-in line gets
     * one span that returns to login. Each span covers from an indexOf start through start plus
     * the searched string's length, so each searched string must appear in its text.
     */
    private fun setupPolicyText() {
        val termsString = getString(R.string.signUpPolicy)
        val policyLinkString = getString(R.string.sign_up_log_in)
        val updatedTermsAndUseString = getString(R.string.signUpTermsUseClick)
        val termsAndUseString = getString(R.string.signUpTermsClick)
        val policyString = getString(R.string.signUpPolicyClick)
        val signInLinkString = getString(R.string.signInText)

        val termsAndUseStartIndex = termsString.indexOf(updatedTermsAndUseString)
        val termsStartIndex = termsString.indexOf(termsAndUseString)
        val policyStartIndex = termsString.indexOf(policyString)
        val signInStartIndex = policyLinkString.indexOf(signInLinkString)

        val spannableString: Spannable = SpannableString(termsString)
        val policyText: Spannable = SpannableString(policyLinkString)

        val updatedTermsInformationClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                ShowWebView.updatedTermsAndConditionsPage(activity)
            }
        }

        val termsInformationClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                ShowWebView.termsAndConditionsPage(activity)
            }
        }

        val policyInformationClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                ShowWebView.privacyPolicy(activity)
            }
        }

        val signInPressed = object : ClickableSpan() {
            override fun onClick(v: View) {
                returnToLogin()
            }
        }

        spannableString.setSpan(
            termsInformationClick,
            termsAndUseStartIndex,
            termsAndUseStartIndex + updatedTermsAndUseString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            updatedTermsInformationClick,
            termsStartIndex,
            termsStartIndex + termsAndUseString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            policyInformationClick,
            policyStartIndex,
            policyStartIndex + policyString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        policyText.setSpan(
            signInPressed,
            signInStartIndex,
            signInStartIndex + signInLinkString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the ClickableSpans receive taps. The policy text also gets
        // accessible span support, while the sign-in text relies on the custom action set in
        // onViewCreated.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = spannableString
        binding.stackHolderText.movementMethod = LinkMovementMethod.getInstance()
        binding.stackHolderText.text = policyText
        ViewCompat.enableAccessibleClickableSpanSupport(binding.policyText)
    }

    /**
     * Pops back to logInFragment without removing it, leaving login as the visible screen. This
     * works only if logInFragment is on the back stack.
     */
    fun returnToLogin() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(R.id.logInFragment, false)
    }

    private fun hideKeyboard(v: View) {
        // Clear focus from the form fields.
        binding.emailTextInputLayout.clearFieldFocus()
        binding.passwordTextInputLayout.clearFieldFocus()
        binding.zipCodeTextInputLayout.clearFieldFocus()
        binding.firstTextInputLayout.clearFieldFocus()
        binding.lastTextInputLayout.clearFieldFocus()
        binding.mobileTextInputLayout.clearFieldFocus()
        binding.birthdayTextInputLayout.clearFieldFocus()
        binding.preferredErrorText.clearFocus()
        binding.preferredIHOPTextInputLayout.clearFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the application window token of whatever view triggered the call.
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }

    /**
     * Checks every field without short-circuiting, so all invalid fields show their errors in one
     * pass. The result is the AND of all checks, including the ZIP error flag left by a failed
     * store search.
     */
    private fun validateForm(): Boolean {
        var isValid: Boolean = binding.emailTextInputLayout.validateEntry()
        if (!isValid) {
            binding.emailTextInputLayout.setErrorString()
        }
        val isPassValid = binding.passwordTextInputLayout.isPasswordValid
        if (!isPassValid) {
            binding.passwordTextInputLayout.setError(true)
        }
        isValid = isValid && isPassValid
        val isNameValid = binding.firstTextInputLayout.validateEntry()
        if (!isNameValid) {
            binding.firstTextInputLayout.setErrorString()
        }
        isValid = isValid && isNameValid
        val isLastValid = binding.lastTextInputLayout.validateEntry()
        if (!isLastValid) {
            binding.lastTextInputLayout.setErrorString()
        }
        val isZipCodeValid = binding.zipCodeTextInputLayout.validateEntry()
        if (!isZipCodeValid) {
            binding.zipCodeTextInputLayout.setErrorString()
        }
        // Reads any error already on the ZIP field, such as the no-stores message, so a
        // well-formed ZIP with no stores still fails.
        val isZipError = binding.zipCodeTextInputLayout.isError

        val isStoreSelected = selectedStore != null
        if (!isStoreSelected) {
            binding.preferredIHOPTextInputLayout.hint = getString(R.string.signUpPreferredLabel)
            binding.preferredIHOPTextInputLayout.error = " "
            binding.preferredErrorContainer.visibility = View.VISIBLE
        }

        var isPhoneValid = binding.mobileTextInputLayout.validateEntry()
        val isBirthdayValid = binding.birthdayTextInputLayout.validateEntry()
        if (!isBirthdayValid) binding.birthdayTextInputLayout.setErrorString()
        val isBirthdayEmpty = binding.birthdayTextInputLayout.entryString.isEmpty()
        // Passes when the birthday is empty or checkBirthday() returns true. Otherwise the age
        // message replaces any earlier birthday error.
        val isBdayError = binding.birthdayTextInputLayout.checkBirthday() || isBirthdayEmpty

        if (!isBdayError) binding.birthdayTextInputLayout.setErrorString(getString(R.string.validateBDayAge))


        val isPolicyChecked = binding.checkPolicy.isChecked
        // An unchecked policy box gets the error background, which the box's change listener
        // reverts once it is checked.
        if (!isPolicyChecked) binding.checkPolicy.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.checkbox_shape_error
        )

        isValid =
            isValid && isNameValid && isLastValid && isZipCodeValid && !isZipError && isStoreSelected && isPhoneValid && isBirthdayValid && isBdayError && isPolicyChecked
        return isValid
    }

    private fun createViewModel(): SignUpViewModel {
        // Called only once, through the lazy viewModel delegate.
        return SignUpViewModel.create(this, GoogleMapsApiRepository())
    }

    companion object {
        const val MIN_AGE = 13

        @JvmStatic
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }
}
