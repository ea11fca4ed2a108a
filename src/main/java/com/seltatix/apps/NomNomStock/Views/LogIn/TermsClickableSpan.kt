/*
 * Clickable text span that opens the updated terms and conditions page in the activity of its
 * assigned LogInFragment.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import android.text.style.ClickableSpan
import android.view.View
import com.seltatix.apps.NomNomStock.Utils.ShowWebView

class  TermsClickableSpan : ClickableSpan() {

    lateinit var fragment: LogInFragment

    override fun onClick(widget: View) {
        ShowWebView.updatedTermsAndConditionsPage(fragment.requireActivity())
    }
}
