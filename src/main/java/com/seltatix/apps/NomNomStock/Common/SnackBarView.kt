package com.seltatix.apps.NomNomStock.Common

import com.google.android.material.snackbar.Snackbar

/**
 * The snack bar on screen, kept so that a screen that goes away can take it down with it.
 */
var snackBarView: Snackbar? = null

/**
 * Takes down the snack bar on screen, if any.
 */
fun dismissSnackBarView() {
    snackBarView?.dismiss()
    snackBarView = null
}
