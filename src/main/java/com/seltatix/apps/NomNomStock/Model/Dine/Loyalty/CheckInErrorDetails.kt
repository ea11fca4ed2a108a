/*
 * Details of a failed check-in.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class CheckInErrorDetails(
        val errors: CheckInErrorDetailsInfo? = null,
        @SerializedName("base")val error: Any? = null
)
