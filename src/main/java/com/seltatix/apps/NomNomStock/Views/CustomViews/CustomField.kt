/*
 * A form entry view that inflates a TextInputLayout with an edit text and a separate error row,
 * then sets input type, length caps, formatting watchers and error messages from an EntryType read
 * from XML attributes. Validation runs in two places: leaving the field shows the required or
 * invalid message, while typing only clears a shown error or raises the birthday age message. An
 * error is shown by setting the layout error to a single space, adding an end icon and filling the
 * error row, so isError and removeError both depend on the layout's error value. Child view state
 * is stored inside this view's own saved state.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.FormValidator
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyDateTextWatcher
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher

class CustomField @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null,
            defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    // Looked up from the inflated layout in init; every use is null-guarded, so a layout without
    // one of these ids just skips that part.
    private val layout: TextInputLayout?
    private val editText: TextInputEditText?
    private val errorContainer: View?
    private val errorText: TextView?
    private var entryType = EntryType.NAME_FIRST
    // Floating label used while focused or while an error is shown; it falls back to defaultHint
    // when the focus-hint attribute is absent.
    private var focusHint = ""
    private var defaultHint = ""
    // Filled by setErrorStrings from entryType and isSignUp; the first is for a blank entry, the
    // second for a non-blank entry that fails validateEntry.
    private var requiredErrorString = ""
    private var invalidErrorString = ""
    // isSignUp and isRequired each make a blank entry an error on focus loss, and isBirthday adds
    // the checkBirthday age test to typing validation.
    private var isSignUp = false
    private var isRequired = false
    private var isBirthday = false
    // Holds the original text colors, captured the first time the field is disabled, so that
    // enabling it again can restore them.
    private var enabledTextColors: ColorStateList? = null

    lateinit var filters: Array<InputFilter>

    // With no argument, a non-blank entry gets the invalid message and a blank one gets the
    // required message. The layout error is a single space, so the layout enters its error state
    // while the readable text goes to errorText. The hint is switched to focusHint, so the label
    // stays up while the error is shown.
    fun setErrorString(string: CharSequence = if (!editText?.text.isNullOrBlank()) {
        invalidErrorString
    } else requiredErrorString) {
        layout?.error = " "
        val icon = ContextCompat.getDrawable(context, R.drawable.error_icon)
        if (editText != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            layout?.hint = focusHint
            errorText?.text = string
        }
        errorContainer?.visibility = VISIBLE
    }

    // A blank entry passes only when the field is neither required nor sign-up. Otherwise the
    // entry type chooses the validator, and every type without its own branch, including CARD,
    // CVC, PIN and CITY, goes through the name validator. The string is not trimmed here.
    fun validateEntry(string: String = editText?.text.toString()): Boolean {
        val isOptionalEmpty = string.isBlank() && (!isRequired && !isSignUp)
        val isValid: Boolean = when (entryType) {
            EntryType.MOBILE -> FormValidator.isValidCellPhone(string, 10)
            EntryType.ZIPCODE -> FormValidator.isValidZip(string)
            EntryType.DATE -> FormValidator.isValidDate(string)
            EntryType.EMAIL -> FormValidator.isValidEmail(string)
            else -> FormValidator.isValidName(string)
        }

        return isOptionalEmpty || isValid
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText?.addTextChangedListener(textWatcher)
    }

    // Returns false unless the text is a valid date. It then reads the parts as month/day/year, so
    // "04/21/2005" gives month 4, day 21 and year 2005. These go to the birthday check with 13 as
    // the final argument.
    fun checkBirthday(): Boolean {
        val birthday: String = editText?.text.toString()
        if (FormValidator.isValidDate(birthday)) {
            val dateParts = birthday.split("/")
            val month = dateParts[0].toInt()
            val day = dateParts[1].toInt()
            val year = dateParts[2].toInt()
            return FormValidator.isValidBirthday(year, month, day, 13)
        }
        return false
    }

    fun clearFieldFocus() {
        editText?.clearFocus()
    }

    // Only this view's own state is frozen and thawed; children are handled through SavedState.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    val entryString: String
        get() = editText?.text.toString().trim()

    fun getIdEdit(): TextInputEditText? {
        return editText
    }

    // Disabling saves the current colors only if none are saved yet, so repeated disables keep the
    // first colors. Enabling before any disable leaves the colors unchanged.
    fun isEditable(editable: Boolean) {
        editText?.isEnabled = editable
        editText?.isFocusable = editable
        editText?.isClickable = editable
        if (editable) {
            enabledTextColors?.let { editText?.setTextColor(it) }
        } else {
            if (enabledTextColors == null) enabledTextColors = editText?.textColors
            editText?.setTextColor(ContextCompat.getColor(context, R.color.storeTagDisabledText))
        }
    }

    // True from setErrorString until removeError, because the first sets a non-null " " error and
    // the second sets null.
    val isError: Boolean
        get() = layout?.error != null

    // The parcel must be the SavedState built by onSaveInstanceState. Each child is restored from
    // the one shared array its own saveHierarchyState wrote into.
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(savedState.childrenStates as SparseArray<Parcelable>)
        }
    }

    // Children are saved into this view's own array and not into the window-wide container. This
    // keeps two CustomFields, whose inflated children share ids, from overwriting each other's
    // entries.
    override fun onSaveInstanceState(): Parcelable? {
        val baseState = super.onSaveInstanceState()
        val customState = baseState?.let { SavedState(it) }
        customState?.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(customState?.childrenStates as SparseArray<Parcelable>)
        }
        return customState
    }

    // Reverses setErrorString: the null layout error makes isError false, the end icon is removed,
    // and the error row stops taking space.
    fun removeError() {
        layout?.error = null
        editText?.setCompoundDrawables(null, null, null, null)
        errorContainer?.visibility = GONE
    }

    // setText runs all the attached text watchers, so a set value is formatted and may clear or
    // raise an error. The result is null when there is no edit text.
    fun setEntryString(entry: String?): Unit? {
        return editText?.setText(entry)
    }

    // DATE and MOBILE use the same message for a blank entry and an invalid one.
    fun setErrorStrings() {
        when (entryType) {
            EntryType.NAME_FIRST -> {
                requiredErrorString = context.getString(R.string.validateNeedFirstNameSignUp)
                invalidErrorString = context.getString(R.string.validateNeedName)
            }
            EntryType.NAME_LAST -> {
                requiredErrorString = context.getString(R.string.validateNeedLastNameSignUp)
                invalidErrorString = context.getString(R.string.validateNeedName)
            }
            EntryType.DATE -> {
                requiredErrorString = context.getString(R.string.validateNeedDate)
                invalidErrorString = context.getString(R.string.validateNeedDate)
            }
            EntryType.MOBILE -> {
                requiredErrorString = context.getString(R.string.validateNeedPhone)
                invalidErrorString = context.getString(R.string.validateNeedPhone)
            }
            // For EMAIL, isSignUp picks between two required messages, and the invalid message is
            // always the sign-up one.
            EntryType.EMAIL -> {
                requiredErrorString = if (isSignUp) {
                    context.getString(R.string.validateNeedEmailSignUp)
                } else {
                    context.getString(R.string.validateEmailRequiredSignUp)
                }
                invalidErrorString = context.getString(R.string.validateNeedEmailSignUp)
            }
            EntryType.ZIPCODE -> {
                requiredErrorString = context.getString(R.string.validateZipRequired)
                invalidErrorString = context.getString(R.string.validateNeedZip)
            }
            EntryType.CARD -> {
                requiredErrorString = context.getString(R.string.CardNumberNeed)
                invalidErrorString = context.getString(R.string.validateNeedCardNumber)
            }
            EntryType.EXP -> {
                requiredErrorString = context.getString(R.string.ExpirationRequired)
                invalidErrorString = context.getString(R.string.validateNeedExpiration)
            }
            EntryType.CVC -> {
                requiredErrorString = context.getString(R.string.CVVrequired)
                invalidErrorString = context.getString(R.string.validateNeedCVV)
            }
            EntryType.ADDRESS1 -> {
                requiredErrorString = context.getString(R.string.address1_requred)
                invalidErrorString = context.getString(R.string.address1_requred)
            }
            EntryType.CITY -> {
                requiredErrorString = context.getString(R.string.city_requred)
                invalidErrorString = context.getString(R.string.city_requred)
            }
            else -> {
                // PIN, GIFT_CARD and GIFT_CARD_PIN land here and use the first-name messages.
                requiredErrorString = context.getString(R.string.validateNeedFirstNameSignUp)
                invalidErrorString = context.getString(R.string.validateNeedName)
            }
        }
    }

    fun setMovementMethod(movement: LinkMovementMethod) {
        errorText?.movementMethod = movement
    }

    // These are the caps that applyInputType passes to LengthFilter. MAX_FIRST is shared by both
    // name types, ADDRESS1 and CITY.
    companion object {
        const val MAX_MOBILE_LENGTH = 14
        const val MAX_ZIPCODE_LENGTH = 5
        const val MAX_DATE_LENGTH = 10
        const val MAX_EXP_LENGTH = 5
        const val MAX_CARD_LENGTH = 19
        const val MAX_GIFT_CARD_LENGTH = 23
        const val MAX_FIRST = 50
        const val MAX_PIN = 4
        const val MAX_GIFT_CARD_PIN_LENGTH = 4

        /**
         * Two spaces are appended and the image span covers only the last one, so one plain space
         * separates the text from the icon. For example, "Help" becomes length 6 with the span on
         * 5..6. The drawable is 40 px wide and size px high, and a missing resource throws on !!.
         */
        @JvmStatic
        fun addImageToEndOfTheString(text: String,
                                     drawableResourceId: Int,
                                     context: Context,
                                     size: Int): SpannableStringBuilder {
            val drawable = ContextCompat.getDrawable(context,
                    drawableResourceId)!!
            drawable.setBounds(0, 0, 40, size)
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            val ssb = SpannableStringBuilder(text + "  ")
            ssb.setSpan(span, ssb.length - 1, ssb.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return ssb
        }
    }

    init {
        var customText = ""
        if (attrs != null) {
            var a = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomField)
            // A missing attribute reads as 0, which maps to EMAIL. NAME_FIRST is used only for an
            // integer with no matching entry, or when attrs is null.
            entryType = EntryType.fromInt(a.getInteger(0, 0)) ?: EntryType.NAME_FIRST
            defaultHint = a.getString(1) ?: defaultHint
            focusHint = a.getString(2) ?: defaultHint
            customText = a.getString(3) ?: ""
            isSignUp = a.getBoolean(6, false)
            isRequired = a.getBoolean(7, false)
            isBirthday = a.getBoolean(5, false)
            a.recycle()
        }
        // This must follow the attribute reads because the messages depend on entryType and
        // isSignUp. It does not need the inflated views.
        setErrorStrings()
        val view = inflate(context, R.layout.layout_custom_field, this)
        layout = view.findViewById(R.id.entryFieldLayout)
        editText = view.findViewById(R.id.entryField)
        errorContainer = view.findViewById(R.id.errorContainer)
        errorText = view.findViewById(R.id.errorText)
        layout?.hint = defaultHint
        if (editText != null) {
            applyInputType(editText, entryType)
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    layout?.hint = focusHint
                    // getText keeps any styling in the placeholder resource, and getString would
                    // drop it. Any other custom text is used as a plain string.
                    editText.hint = if (customText == context.getString(R.string.signUpBDayPlaceHolder)) {
                        context.getText(R.string.signUpBDayPlaceHolder)
                    } else {
                        customText
                    }

                    val inputManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
                    // Focus gained this way can leave the keyboard hidden, so it is asked for
                    // explicitly.
                    inputManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    // On focus loss a blank required field shows the required message, and a blank
                    // optional field gets its default label back. Otherwise, a non-blank entry
                    // that fails validateEntry shows the invalid message. A valid entry keeps
                    // focusHint as its label.
                    editText.hint = ""
                    if (editText.text.isNullOrBlank()) {
                        if (isRequired || isSignUp) {
                            setErrorString(requiredErrorString)
                        } else {
                            layout?.hint = defaultHint
                        }
                    } else {
                        if (!validateEntry(
                                editText.text.toString())) {
                            setErrorString(invalidErrorString)
                        }
                    }
                }
            }
            // These formatters are added before the validation watcher, so on each change they run
            // first.
            if (entryType == EntryType.MOBILE) {
                editText.addTextChangedListener(MyPhoneTextWatcher(editText))
            } else if (entryType == EntryType.DATE) {
                editText.addTextChangedListener(MyDateTextWatcher(editText))
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Typing never shows an invalid-entry error. It only clears an existing error once
                // the text validates, or adds the age message for a valid, non-blank birthday. For
                // a birthday field, the error stays until checkBirthday passes too.
                override fun afterTextChanged(editable: Editable) {
                    val entryString = editText.text.toString()
                    if (validateEntry(entryString)) {
                        if (layout?.error != null) {
                            if (!isBirthday || checkBirthday()) {
                                removeError()
                            }
                        } else if (!entryString.isBlank()) {
                            if (isBirthday && !checkBirthday()) {
                                setErrorString(context.getString(R.string.validateBDayAge))
                            }
                        }
                    }
                }
            })
        }
    }

    // Each length cap is appended to the filters already on the edit text, so filters set in XML
    // stay in force.
    private fun applyInputType(editText: TextInputEditText, entryType: EntryType) {
        when (entryType) {
            EntryType.MOBILE -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters +
                        LengthFilter(MAX_MOBILE_LENGTH)
            }
            EntryType.ZIPCODE -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters +
                        LengthFilter(MAX_ZIPCODE_LENGTH)
            }
            EntryType.DATE -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.filters = editText.filters +
                        LengthFilter(MAX_DATE_LENGTH)
            }
            // EMAIL and CVC set only an input type and get no length cap.
            EntryType.EMAIL -> editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            EntryType.NAME_FIRST -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                editText.filters = editText.filters +
                        LengthFilter(MAX_FIRST)
            }
            EntryType.NAME_LAST -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                editText.filters = editText.filters +
                        LengthFilter(MAX_FIRST)
            }
            EntryType.CARD -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.filters = editText.filters +
                        LengthFilter(MAX_CARD_LENGTH)
            }
            EntryType.GIFT_CARD -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.filters = editText.filters +
                        LengthFilter(MAX_GIFT_CARD_LENGTH)
            }
            EntryType.EXP -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.filters = editText.filters +
                        LengthFilter(MAX_EXP_LENGTH)
            }
            EntryType.CVC -> editText.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_VARIATION_PASSWORD
            EntryType.PIN -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.filters = editText.filters +
                        LengthFilter(MAX_PIN)
            }
            EntryType.GIFT_CARD_PIN -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.filters = editText.filters +
                        LengthFilter(MAX_GIFT_CARD_PIN_LENGTH)
            }
            EntryType.ADDRESS1 -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                editText.filters = editText.filters +
                        LengthFilter(MAX_FIRST)
            }
            EntryType.CITY -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                editText.filters = editText.filters +
                        LengthFilter(MAX_FIRST)
            }
        }
    }
}
