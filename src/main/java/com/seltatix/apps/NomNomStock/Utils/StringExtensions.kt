/*
 * Each extension returns a SpannableString of the receiver with one style on the first occurrence
 * of a given substring: bold, foreground color or strikethrough. A null receiver becomes an empty
 * string. A missing substring returns the text unstyled, so the result can always be shown.
 */
package com.seltatix.apps.NomNomStock.Utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

fun String?.boldPartialText(sectionToBold: String): SpannableString {
    val spannableString = SpannableString(this.orEmpty())

    // An empty section passes this check and gives a zero-length span at index 0, which shows no
    // style.
    if (!spannableString.contains(sectionToBold)) return spannableString

    val boldSpan = StyleSpan(Typeface.BOLD)
    // Only the first match is styled. For example, "2 for 2".boldPartialText("2") bolds index 0 to
    // 1 only.
    val startIndex = spannableString.indexOf(sectionToBold)
    val endIndex = startIndex + sectionToBold.length

    // EXCLUSIVE_EXCLUSIVE stops the span from spreading to text inserted at its edges.
    spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

fun String?.colorPartialText(sectionToColor: String, color: Int): SpannableString {
    val spannableString = SpannableString(this.orEmpty())

    if (!spannableString.contains(sectionToColor)) return spannableString

    // color must be a resolved ARGB int, not a resource id.
    val colorSpan = ForegroundColorSpan(color)
    val startIndex = spannableString.indexOf(sectionToColor)
    val endIndex = startIndex + sectionToColor.length

    spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

fun String?.strikeThroughPartialText(sectionToStrikeThrough: String): SpannableString {
    val spannableString = SpannableString(this.orEmpty())

    if (!spannableString.contains(sectionToStrikeThrough)) return spannableString

    val strikeThroughSpan = StrikethroughSpan()
    val startIndex = spannableString.indexOf(sectionToStrikeThrough)
    val endIndex = startIndex + sectionToStrikeThrough.length

    spannableString.setSpan(strikeThroughSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}
