/*
 * Parcelable response that Gson fills from capitalized JSON keys such as MessageCode and Details,
 * carrying a message code, message, help text, app name and a Details object.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.Details

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class LoyaltyActivateRedeemableResponse(
    @SerializedName("MessageCode")
    val messageCode: String,
    @SerializedName("Details")
    val details: Details,
    @SerializedName("Help")
    val help: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("AppName")
    val appName: String
)
