package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Views.LogIn.ForgotPasswordActivity

import logging.ErrorLogger
/**
 *  @param context Context object. Injected
 *  @param attrs (Optional) AttributeSet object from xml parsing. Injected.
 *  @param defStyleAttr (Optional) Default Style Attribute from xml parsing. Injected.
 *  @param defStyleRes (Optional) Default Style Resource from xml parsing. Injected.
 */
class PasswordField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * private field variable for the inner password text box object.
     */
    private val passwordInput: EditText?
    /**
     * private field variable for the inner textview object that says that the password is
     * required.
     */
    private val requiredText: TextView?
    /**
     * private field variable for the inner imageview object that is the eye icon for
     * toggling the password visibility.
     */
    private val passwordToggle: ImageView?
    /**
     * private field variable for the inner imageview object that is the error icon for
     * when the password is in the error state.
     */
    private val errorIcon: ImageView?
    /**
     * private field variable for the inner imageview object that is shown next to the
     * password required text.
     */
    private val requiredIcon: ImageView?
    /**
     * private field variable for the inner imageview object that represents the
     * State of the minimum character length of the password.
     */
    private val charIcon: ImageView?
    /**
     * private field variable for the inner imageview object that represents the
     * State of the uppercase character requirement of the password.
     */
    private val upperIcon: ImageView?
    /**
     * private field variable for the inner imageview object that represents the
     * State of the number requirement of the password.
     */
    private val numberIcon: ImageView?
    /**
     * private field variable for the inner imageview object that represents the
     * State of the special character requirement of the password.
     */
    private val specialIcon: ImageView?
    /**
     * private field variable for the inner TextInputLayout object that manages all the
     * error messages and states of the text box.
     */
    private val passwordLayout: TextInputLayout?
    /**
     * private field variable for the inner View object that holds all the
     * requirement cards during sign up.
     */
    private val errorContainer: View?
    /**
     * private field variable for the inner TextView object that opens the forgot password screen.
     */
    private val forgotLink: TextView?
    /**
     * private field variable for the end padding of the text box after the eye toggle offset (right side only).
     */
    private var endPadding: Int = 0
    /**
     * private field variable for the minimum length of the password. Currently 8.
     */
    private var minLength: Int = 8
    /**
     * private field variable for the maximum length of the password. Currently 20.
     */
    private var maxLength: Int = 20
    /**
     * private field variable for the primary hint text of the text box.
     */
    private var primaryHint = ""
    /**
     * private field variable for the fallback hint text.
     */
    private var fallbackHint = ""
    /**
     * private field variable for whether the password text box is used in sign up.
     */
    private var signUp = false

    /**
     * Initializes and binds the views of the password field.
     */
    init {
        // Passing this as root attaches the layout to this view, so the lookups below search that
        // tree. Any id the layout lacks leaves its field null, and every later use is
        // null-guarded.
        val view = inflate(context, R.layout.layout_passwordfield, this)
        passwordInput = view?.findViewById(R.id.password)
        requiredText = view?.findViewById(R.id.passwordRequiredText)
        passwordToggle = view?.findViewById(R.id.passwordToggle)
        errorIcon = view?.findViewById(R.id.errorIcon)
        requiredIcon = view?.findViewById(R.id.passwordRequiredIcon)
        charIcon = view?.findViewById(R.id.passwordCharIcon)
        upperIcon = view?.findViewById(R.id.passwordUpperIcon)
        numberIcon = view?.findViewById(R.id.passwordNumberIcon)
        specialIcon = view?.findViewById(R.id.passwordSpecialIcon)
        passwordLayout = view?.findViewById(R.id.passwordLayout)
        errorContainer = view?.findViewById(R.id.passwordErrorContainer)
        forgotLink = view?.findViewById(R.id.forgotPassword)

        // The required text is set even without attrs. When index 1 has no value it falls back to
        // validateNeedPassword.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.PasswordField)
        requiredText?.text = attr.getString(1) ?: context.getString(
            R.string.validateNeedPassword
        )
        attr.recycle()

        // Without attrs, signUp stays false and both hints stay empty, so the focus handler and
        // setError later set an empty hint.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PasswordField)
            signUp = a.getBoolean(0, false)
            // Both hints fall back to the same logInPassword string when their attribute is unset.
            primaryHint = a.getString(3) ?: context.getString(
                R.string.logInPassword
            )
            fallbackHint = a.getString(2) ?: context.getString(
                R.string.logInPassword
            )
            // The fallback hint shows until the field gains focus or setError swaps in
            // primaryHint.
            passwordLayout?.hint = fallbackHint
            a.recycle()
        }
        // Sign-up replaces any custom required text read from index 1 and hides the
        // forgot-password link.
        if (signUp) {
            requiredText?.text = context.getString(R.string.validateNeedPasswordSignUp)
            forgotLink?.visibility = GONE
        }

        // The following section of the init class sets up the eye toggle and
        // secondary icons for their respective actions. Their onfocusChange and
        // textChange listeners are here and the appropriate visual changes are
        // listed as well.
        if (passwordToggle?.isLaidOut == true && !passwordToggle.isLayoutRequested) {
            // The toggle width is only valid once the toggle is laid out; before that it reads 0,
            // so the else branch waits for layout. For example, right padding 16 plus toggle width
            // 48 gives an endPadding of 64, which keeps typed text out from under the eye icon.
            passwordInput?.let {
                endPadding = passwordInput.paddingRight + passwordToggle.width
                passwordInput.setPadding(
                    passwordInput.paddingLeft, passwordInput.paddingTop,
                    endPadding, passwordInput.paddingBottom
                )
            }
        } else {
            passwordToggle?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself on the first call. Each later layout would
                    // otherwise add the toggle width again on top of the already widened padding.
                    v.removeOnLayoutChangeListener(this)
                    passwordInput?.let {
                        endPadding = passwordInput.paddingRight + passwordToggle.width
                        passwordInput.setPadding(
                            passwordInput.paddingLeft,
                            passwordInput.paddingTop,
                            endPadding,
                            passwordInput.paddingBottom
                        )
                    }

                }
            })
        }
        passwordToggle?.setOnClickListener { view ->
            togglePasswordVisibility(
                passwordToggle,
                context,
                view
            )
        }
        // On focus the hint is swapped in; on focus loss the text is validated and the error state
        // may be set.
        passwordInput?.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }
        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(c: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // This runs on every edit but only ever clears the error once the requirements
                // pass. The error is set only by focus loss or by setError.
                if (checkPasswordRequirements())
                    removeError()
            }
        })
        forgotLink?.setOnClickListener { view ->
            openForgotPassword(context, view)
        }
    }

    /**
     * Function that checks the requirements of the password textbox and
     * provides the correct visuals piecewise depending on the requirement
     * condition. When [signUp] is false only the length is checked.
     * @return [Boolean] object stating whether all the requirements are satisfied.
     */
    fun checkPasswordRequirements(): Boolean {
        // Returns false when the inner EditText is absent.
        passwordInput?.let {
            val text = it.text.toString()
            if (signUp) {
                val lengthValid =
                    FormValidator.isValidPasswordLength(text, minLength, maxLength)
                val capitalValid =
                    FormValidator.isValidPasswordCapitalChar(text)
                val numberValid = FormValidator.isValidPasswordNumber(text)
                val specialValid =
                    FormValidator.isValidPasswordSpecialChar(text)
                // Unmet requirements show a cross only while the layout holds an error, which
                // setError sets. Before that they show a blank marker, so a first-time typist sees
                // no crosses.
                val errorDrawable =
                    if (passwordLayout?.error != null) R.drawable.error_cross_icon else R.drawable.password_blank_requirement
                ErrorLogger.log("The error shouldn't be null " + (passwordLayout?.error != null))
                charIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        if (lengthValid) R.drawable.password_checkmarks else errorDrawable
                    )
                )
                upperIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        if (capitalValid) R.drawable.password_checkmarks else errorDrawable
                    )
                )
                numberIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        if (numberValid) R.drawable.password_checkmarks else errorDrawable
                    )
                )
                specialIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context,
                        if (specialValid) R.drawable.password_checkmarks else errorDrawable
                    )
                )
                // The requirement list hides once all four checks pass and shows again as soon as
                // any one fails.
                if ((lengthValid && specialValid && numberValid && capitalValid)) {
                    errorContainer?.visibility = GONE
                } else {
                    errorContainer?.visibility = VISIBLE
                }
                return (lengthValid && specialValid && numberValid && capitalValid)
            } else {
                // Outside sign-up only a length between 1 and maxLength is checked, so minLength
                // does not apply here.
                return FormValidator.isValidPasswordLength(text, 1, maxLength)
            }
        }
        return false
    }

    /**
     * Function that clears the focus of the password text box.
     */
    fun clearFieldFocus() {
        passwordInput?.clearFocus()
    }

    /**
     * Getter that returns a trimmed version of the internal password as a string.
     */
    val password: String get() {
        // Leading and trailing whitespace is dropped, while isPasswordValid and the requirement
        // checks see the untrimmed text.
        return passwordInput?.text.toString().trim()
    }

    /**
     * Getter of the validity of the password. Returns whether the password satisfies
     * the length and character requirements.
     */
    val isPasswordValid: Boolean get() {
        // Unlike checkPasswordRequirements, this always applies minLength whatever signUp is, and
        // it updates no icons.
        return passwordInput?.let {
            FormValidator.isValidPassword(
                it.text.toString(),
                minLength,
                maxLength
            )
        } ?: false
    }

    /**
     * Function that removes the possible error message/icon state of the password
     * field.
     */
    fun removeError() {
        // During sign-up the required message's visibility is left to setError and the focus
        // handler.
        if (!signUp) {
            requiredText?.visibility = GONE
            requiredIcon?.visibility = GONE
        }
        passwordInput?.let { input ->
            passwordLayout?.error = null
            errorIcon?.let { icon ->
                icon.visibility = GONE
                // Resets to endPadding, dropping the extra room setError added for the error icon.
                input.setPadding(
                    input.paddingLeft, input.paddingTop,
                    endPadding, input.paddingBottom
                )
            }
        }
    }

    /**
     * Function that removes the forgot password link/button from the layout of the password
     * box.
     */
    fun removeForgotLink() {
        forgotLink?.visibility = GONE
    }

    /**
     * Function that sets the [TextView.OnEditorActionListener] of the field box.
     * @param actionListener Listener lambda object that will replace the current listener.
     */
    fun setActionLister(actionListener: TextView.OnEditorActionListener?): Unit? {
        // Returns null when the inner EditText is absent, so callers can tell the listener was not
        // attached.
        return passwordInput?.setOnEditorActionListener(actionListener)

    }

    /**
     * Function that sets the [View.OnKeyListener] of the field box.
     * @param actionListener Listener lambda object that will replace the current listener.
     */
    fun setKeyListener(actionListener: View.OnKeyListener?): Unit? {
        return passwordInput?.setOnKeyListener(actionListener)
    }

    /**
     * Function that sets the text of the password box.
     * @param password String object to be placed into the password box.
     */
    fun setPassword(password: String): Unit? {
        return passwordInput?.setText(password)
    }

    /**
     * Function that places the requirement error message underneath the field box. During
     * sign up the required message is only shown when [forceError] is set; otherwise it is
     * always shown.
     * @param forceError Boolean value that will display the required message even during sign up.
     */
    fun setError(forceError: Boolean = false) {
        passwordInput?.let { input ->
            passwordLayout?.error = " "
            passwordLayout?.hint = primaryHint
            errorIcon?.let { icon ->
                icon.visibility = VISIBLE
                // Same measure-or-wait pattern as the toggle. The icon has just become VISIBLE and
                // may have no width until the next layout. For example, 64 + 48 + 20 gives a right
                // padding of 132.
                if (icon.isLaidOut && !icon.isLayoutRequested) {
                    input.setPadding(
                        input.paddingLeft,
                        input.paddingTop,
                        endPadding + icon.width + PADDING,
                        input.paddingBottom
                    )
                } else {
                    icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            _left: Int,
                            _top: Int,
                            _right: Int,
                            _bottom: Int,
                            _oldLeft: Int,
                            _oldTop: Int,
                            _oldRight: Int,
                            _oldBottom: Int
                        ) {
                            // Removed on first call so the padding is applied only once.
                            v.removeOnLayoutChangeListener(this)
                            input.setPadding(
                                input.paddingLeft,
                                input.paddingTop,
                                endPadding + icon.width + PADDING,
                                input.paddingBottom
                            )
                        }
                    })
                }
            }
        }
        if (!signUp || forceError) {
            requiredText?.visibility = VISIBLE
            requiredIcon?.visibility = VISIBLE
        }
        // Refreshes the requirement icons so unmet ones turn from blank markers into crosses now
        // that the error is set.
        if (signUp) {
            checkPasswordRequirements()
        }
    }

    /**
     * Toggles whether the password in the text box is shown or hidden and updates the eye icon.
     * @param toggle [ImageView] object that will be changed visually for when the password is
     * hidden or not.
     * @param context [Context] object that is needed for the drawable and strings xml files.
     * @param v [View] object that was clicked.
     */
    private fun togglePasswordVisibility(toggle: ImageView?, context: Context, v: View?) {
        // The transformation method decides the current state. The icon and content description
        // are derived from it, so they cannot drift from what is actually shown.
        val isPassword: Boolean =
            passwordInput?.transformationMethod is PasswordTransformationMethod
        toggle?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isPassword) R.drawable.password_revealed_icon else R.drawable.password_hidden_icon
            )
        )
        passwordInput?.let {
            // The cursor position is saved and restored around the swap so it stays where the user
            // left it.
            val pos: Int = it.selectionStart
            passwordInput.transformationMethod =
                if (isPassword) null else PasswordTransformationMethod()
            passwordInput.setSelection(pos)
        }
        toggle?.contentDescription =
            if (isPassword) context.getString(R.string.show_password) else context.getText(
                R.string.hide_password
            )
    }

    /**
     * Adapter function that handles the onFocusChange between the text box.
     * @param view [View] object of the password textbox.
     * @param hasFocus Boolean value for whether the view has focus or not.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            passwordLayout?.hint =
                if (primaryHint.isNotBlank()) primaryHint else fallbackHint
            // In sign-up, focusing swaps the required message for the requirement list.
            if (signUp) {
                requiredText?.visibility = GONE
                requiredIcon?.visibility = GONE
                errorContainer?.visibility = VISIBLE
            }
        } else {
            // A blank field on focus loss always sets the error and shows the required message in
            // both modes.
            val string = passwordInput?.text ?: ""
            if (string.isBlank()) {
                setError()
                requiredText?.visibility = VISIBLE
                requiredIcon?.visibility = VISIBLE
                errorContainer?.visibility = GONE
            } else if (!FormValidator.isValidPassword(
                    passwordInput?.text.toString(),
                    minLength,
                    maxLength
                ) && signUp
            ) {
                // Non-blank but invalid text sets the error only during sign-up, with requirement
                // crosses instead of the required message. Outside sign-up, non-blank text never
                // sets an error here.
                setError()
                requiredText?.visibility = GONE
                requiredIcon?.visibility = GONE
                checkPasswordRequirements()
            }
            // Runs on every focus loss so the icons and list match the final text.
            checkPasswordRequirements()
        }
    }

    /**
     * Function that opens the forgot password screen.
     * @param context [Context] object that is needed to open the forgot password screen from
     * the link button.
     * @param v [View] object of the forgot password button.
     */
    private fun openForgotPassword(context: Context, v: View) {
        val intent = Intent(context, ForgotPasswordActivity::class.java)
        // NEW_TASK allows starting the activity from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * PADDING is in raw pixels, since setPadding takes pixels, not dp.
     */
    companion object {
        /**
         * value that is used to add padding for the password field's end padding after the eye toggle offsets.
         */
        const val PADDING = 20
    }
}
