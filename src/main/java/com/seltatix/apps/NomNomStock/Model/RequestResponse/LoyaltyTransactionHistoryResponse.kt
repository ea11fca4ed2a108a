package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * Only loyaltyHistoryDetails has a SerializedName key; every other field defaults to null.
 */
@Parcel
data class LoyaltyTransactionHistoryResponse (
    @SerializedName("Details") val loyaltyHistoryDetails : LoyaltyHistoryDetails? = null,
    val points : Int? = null,
    val pendingRefresh : String? = null,
    val membershipLevel : String? = null,
    val membershipLevelName : String? = null,
    val totalLoyaltyVisits : String? = null,
)
