package com.seltatix.apps.NomNomStock.Model.RequestResponse

import jc.c_2
import org.parceler.Parcel

/**
 * Only loyaltyHistoryDetails has a c_2 key; every other field defaults to null.
 */
@Parcel
data class LoyaltyTransactionHistoryResponse (
    @c_2("Details") val loyaltyHistoryDetails : LoyaltyHistoryDetails? = null,
    val points : Int? = null,
    val pendingRefresh : String? = null,
    val membershipLevel : String? = null,
    val membershipLevelName : String? = null,
    val totalLoyaltyVisits : String? = null,
)
