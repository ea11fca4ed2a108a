/*
 * Message strings under a check-in error's errors.base key, null when absent.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class CheckInErrorDetailsInfo(
        @SerializedName("base")val errorStrings: List<String>? = null
)
