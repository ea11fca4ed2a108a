package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import jc.c_2

import org.parceler.Parcel

/**
 * errorStrings can be null or empty, so callers should handle both.
 */
@Parcel
data class CheckInErrorDetailsInfo(
        @c_2("base")val errorStrings: List<String>? = null
)
