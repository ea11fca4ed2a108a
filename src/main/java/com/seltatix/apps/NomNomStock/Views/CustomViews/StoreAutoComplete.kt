/*
 * An auto-complete text view that opens its suggestion dropdown on a tap, without waiting for
 * typed text.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.seltatix.apps.NomNomStock.R
class StoreAutoComplete @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleId: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attributeSet, styleId) {
    /**
     * Always returning true lets filtering run even when the field is empty.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Each touch-down calls performClick, so tapping the field opens the dropdown.
            MotionEvent.ACTION_DOWN -> performClick()
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        filter?.apply {
            if(!isPopupShowing) {
                // Filters on an empty string before opening the dropdown.
                performFiltering("", 0)
                showDropDown()
            }
        }
        return super.performClick()
    }
}
