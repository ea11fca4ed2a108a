/*
 * Top-level loyalty balance reply; Gson maps its Details JSON key onto loyaltyBalanceDetails.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class LoyaltyBalanceResponse(
        @SerializedName("Details") val loyaltyBalanceDetails: LoyaltyBalanceDetails
)
