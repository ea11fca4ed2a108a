/*
 * Gson maps the capitalized JSON keys of a loyalty check-in reply onto these fields, and @Parcel
 * lets Parceler wrap the result into an Android Parcel.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyCheckInResponse (
    @SerializedName("MessageCode") val messageCode: String,
    @SerializedName("Details") val details: CheckInResponseDetails,
    @SerializedName("Help") val help: String,
    @SerializedName("Message") val message: String,
    @SerializedName("AppName") val appName : String,
)
