/*
 * Carries a loyalty account balance, read by Gson from the JSON key accountBalance instead of the
 * property name.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.google.gson.annotations.SerializedName
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountBalance

import org.parceler.Parcel

@Parcel
data class LoyaltyBalanceDetails(
        @SerializedName("accountBalance") val loyaltyAccountBalance: LoyaltyAccountBalance
)
