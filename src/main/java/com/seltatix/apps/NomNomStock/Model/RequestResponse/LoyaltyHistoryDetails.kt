/*
 * Wraps the loyalty transaction history list read from JSON key accountHistory, which stays null
 * when that key is absent.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountTransactionHistory
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyHistoryDetails (
    @SerializedName("accountHistory") val accountHistory : List<LoyaltyAccountTransactionHistory>? = null,
)
