/*
 * Error body from a failed pancoin check-in, mapping capitalized JSON keys onto Kotlin properties.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyPancoinCheckInError(
        @SerializedName("MessageCode")
        val messageCode: String,
        @SerializedName("Details")
        val details: CheckInErrorDetails?,
        @SerializedName("Message")
        val message: String,
        @SerializedName("AppName")
        val appName: String
)
