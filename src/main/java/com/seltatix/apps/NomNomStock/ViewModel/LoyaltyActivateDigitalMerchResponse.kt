package com.seltatix.apps.NomNomStock.ViewModel

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * JSON keys are capitalized, so each field names its key through SerializedName.
 */
@Parcel
data class LoyaltyActivateDigitalMerchResponse(
    @SerializedName("MessageCode") val messageCode: String,
    @SerializedName("Details") val details: DigitalMerchantDetails,
    @SerializedName("Help") val help: String,
    @SerializedName("Message") val message: String,
    @SerializedName("AppName") val appName: String
)
