/*
 * Models a Gson-parsed reply: each property is bound to a capitalized JSON key by @SerializedName,
 * and the payload sits in a Details object.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket

import com.google.gson.annotations.SerializedName
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.Details
import org.parceler.Parcel

/**
 * Gson fills fields by reflection, so these non-null properties can still hold null when a key is
 * absent from the JSON.
 */
@Parcel
data class StackMarketResponse (
    @SerializedName("MessageCode") val messageCode: String,
    @SerializedName("Details") val details: Details,
    @SerializedName("Help") val help: String,
    @SerializedName("Message") val message: String,
    @SerializedName("AppName") val appName: String
)
