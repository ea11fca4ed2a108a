/*
 * Builds a compound entry widget from an inflated layout and moves it through four submission
 * states via setState. Callers get the inner views through the getters to attach their own
 * handlers, then call setState with a message after each attempt. Each state changes the entry
 * field's background, its length filter and the submit button's look, and writes a bold, colored
 * prefix plus the message into the entry field. A focus listener links the states: when the field
 * gains focus, it returns the field and button to the default look. setState always ends by
 * clearing focus, so the next tap fires that listener again.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.seltatix.apps.NomNomStock.R

import kotlin.jvm.JvmOverloads

/**
 * The JvmOverloads constructor also creates the shorter signatures, such as the (Context,
 * AttributeSet) one used when the view is declared in XML.
 */
class PancoinCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each child view is nullable because findViewById returns null when the layout lacks that id;
     * every use goes through ?. so a missing child is skipped.
     */
    private val entryEditText: EditText?
    private val scanBarcodeButton: Button?
    private val submitButton: Button?
    private val submitChevron: ImageView?
    private val orText: TextView?
    private val alertText: TextView?

    companion object {}

    /**
     * Only setState handles all four values; applySubmitState changes only the submit button, and
     * leaves it unchanged for INPUT_ERROR.
     */
    enum class PanCoinSubmissionState {
        DEFAULT,
        SUCCESS,
        SUBMIT_ERROR,
        INPUT_ERROR
    }

    init {
        // Passing this as root attaches the layout's children to this view, so the lookups must
        // come after it, and the focus listener is set only once the fields are assigned.
        val view = View.inflate(context, R.layout.layout_pancoin_collection, this)

        entryEditText = view.findViewById(R.id.pancoinCollectionEntryEditText)
        scanBarcodeButton = view.findViewById(R.id.pancoinCollectionScanBarcodeBtn)
        submitButton = view.findViewById(R.id.pancoinCollectionDefaultButton)
        submitChevron = view.findViewById(R.id.pancoinCollectionSubmitChevron)
        orText = view.findViewById(R.id.pancoinCollectionOrText)
        alertText = view.findViewById(R.id.pancoinCollectionAlertText)

        setupFocusListener()
    }

    /**
     * Restores the 13-character limit for typed entries and empties the field; SUCCESS and the
     * error states raise the limit to 100 so their messages fit.
     */
    private fun resetInput() {
        entryEditText?.filters = arrayOf(InputFilter.LengthFilter(13))
        entryEditText?.text?.clear()
    }

    private fun showOutlinedBackground() {
        entryEditText?.setBackgroundResource(
            R.drawable.loyalty_edit_text_outlined
        )
    }

    private fun showErrorBackground() {
        entryEditText?.setBackgroundResource(
            R.drawable.loyalty_edit_text_error
        )
    }

    private fun showSuccessBackground() {
        entryEditText?.setBackgroundResource(
            R.drawable.loyalty_edit_text_success
        )
    }

    /**
     * For DEFAULT, shows the chevron over an empty label; for SUCCESS and SUBMIT_ERROR, hides the
     * chevron and shows a text label instead.
     */
    private fun applySubmitState(state: PanCoinSubmissionState) {
        when (state) {

            PanCoinSubmissionState.DEFAULT -> {
                submitChevron?.visibility = VISIBLE
                submitButton?.text = ""
                submitButton?.setBackgroundResource(
                    R.drawable.loyalty_submit_pancoin_default
                )
            }

            PanCoinSubmissionState.SUCCESS -> {
                submitChevron?.visibility = GONE
                submitButton?.text = context.getString(R.string.loyaltyPancoinAddMoreText)
                submitButton?.setBackgroundResource(
                    R.drawable.loyalty_submit_pancoin_default
                )
            }

            PanCoinSubmissionState.SUBMIT_ERROR -> {
                submitChevron?.visibility = GONE
                submitButton?.text = context.getString(R.string.loyaltyPancoinTryAgainText)
                submitButton?.setBackgroundResource(
                    R.drawable.loyalty_submit_pancoin_error
                )
            }

            PanCoinSubmissionState.INPUT_ERROR -> {
                // input error does NOT change submit button
            }
        }
    }

    private fun showPrefixedMessage(
        prefix: String,
        prefixColor: Int,
        message: String?
    ) {
        // A null or blank message leaves the field's current text unchanged.
        if (message.isNullOrBlank()) return

        val builder = SpannableStringBuilder()

        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = builder.length

        val colorSpan = ForegroundColorSpan(prefixColor)
        val colorStart = builder.length

        // Both spans start at 0 on the empty builder and end after the trailing space, so a
        // 7-character prefix gets spans over indices 0 to 8; INCLUSIVE_EXCLUSIVE keeps the message
        // appended next from taking on the bold or the color.
        builder.append("$prefix ")

        builder.setSpan(
            colorSpan,
            colorStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            boldSpan,
            boldStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // setText runs through the field's InputFilters, so prefix, space and message together are
        // cut at the current limit, 100 characters once a state has raised it.
        builder.append(message)

        // The message is shown inside the entry field itself
        entryEditText?.setText(builder)
    }


    /**
     * These getters return null for any child missing from the layout, so callers must handle that
     * case.
     */
    fun getPancoinCollectionEntryEditText(): EditText? = entryEditText

    fun getPancoinCollectionScanBarcodeBtn(): Button? = scanBarcodeButton

    fun getPancoinCollectionSubmitButton(): Button? = submitButton

    fun getPancoinCollectionOrText(): TextView? = orText

    fun getPancoinCollectionAlertText(): TextView? = alertText

    private fun setupFocusListener() {
        // When the field gains focus, for example on a tap after an error, the message is wiped
        // and the 13-character limit and default look come back.
        entryEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetInput()
                showOutlinedBackground()
                applySubmitState(PanCoinSubmissionState.DEFAULT)
            }
        }
    }

    fun setState(state: PanCoinSubmissionState, message: String) {

        when (state) {

            PanCoinSubmissionState.DEFAULT -> {
                // The message argument is not used in this branch.
                resetInput()
                showOutlinedBackground()
                applySubmitState(PanCoinSubmissionState.DEFAULT)
                // Setting focusable in touch mode to true also makes the view focusable again,
                // which undoes the isFocusable = false set by SUCCESS.
                entryEditText?.isFocusableInTouchMode = true
                submitButton?.isClickable = true
                scanBarcodeButton?.visibility = VISIBLE
                orText?.visibility = VISIBLE
                alertText?.visibility = GONE
            }

            PanCoinSubmissionState.SUCCESS -> {

                // Raise the length limit so the message fits
                entryEditText?.filters =
                    arrayOf(InputFilter.LengthFilter(100))

                scanBarcodeButton?.visibility = GONE
                orText?.visibility = GONE

                // Show alert text
                alertText?.visibility = VISIBLE

                // With focus disabled, the listener can no longer wipe the success message.
                // DEFAULT turns focus back on.
                entryEditText?.isFocusable = false
                // An unclickable button blocks further submissions until DEFAULT makes it
                // clickable again.
                submitButton?.isClickable = false
                showSuccessBackground()
                applySubmitState(PanCoinSubmissionState.SUCCESS)

                showPrefixedMessage(
                    resources.getString(R.string.success),
                    ContextCompat.getColor(context, R.color.yellow_ihop),
                    message
                )
            }

            PanCoinSubmissionState.SUBMIT_ERROR -> {

                // Raise the 13-character limit so the message fits
                entryEditText?.filters =
                    arrayOf(InputFilter.LengthFilter(100))

                showErrorBackground()
                applySubmitState(PanCoinSubmissionState.SUBMIT_ERROR)

                showPrefixedMessage(
                    resources.getString(R.string.loyaltyError),
                    ContextCompat.getColor(context, R.color.add_to_card_red),
                    message
                )
            }

            // The button, alert text and scan button stay as they were, and the field stays
            // focusable, so tapping it runs the reset in the focus listener.
            PanCoinSubmissionState.INPUT_ERROR -> {
                entryEditText?.filters =
                    arrayOf(InputFilter.LengthFilter(100))

                showErrorBackground()

                showPrefixedMessage(
                    resources.getString(R.string.loyaltyError),
                    ContextCompat.getColor(context, R.color.add_to_card_red),
                    message
                )
            }
        }

        // Clearing focus last means the next tap on a focusable field gains focus again and fires
        // the reset listener.
        entryEditText?.clearFocus()
    }
}
