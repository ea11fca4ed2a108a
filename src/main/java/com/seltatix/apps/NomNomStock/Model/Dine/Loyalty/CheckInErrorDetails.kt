package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import jc.c_2

import org.parceler.Parcel

/**
 * All fields default to null, and error is Any, so check its runtime type.
 */
@Parcel
data class CheckInErrorDetails(
        val errors: CheckInErrorDetailsInfo? = null,
        @c_2("base")val error: Any? = null
)
