package com.seltatix.apps.NomNomStock.ViewModel

import json.JsonName

import org.parceler.Parcel

/**
 * JSON keys are capitalized, so each field names its key through JsonName.
 */
@Parcel
data class LoyaltyActivateDigitalMerchResponse(
    @JsonName("MessageCode") val messageCode: String,
    @JsonName("Details") val details: DigitalMerchantDetails,
    @JsonName("Help") val help: String,
    @JsonName("Message") val message: String,
    @JsonName("AppName") val appName: String
)
