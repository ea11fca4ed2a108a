package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountTransactionHistory
import jc.c_2
import org.parceler.Parcel

/**
 * accountHistory defaults to null, so callers must tell null apart from empty.
 */
@Parcel
data class LoyaltyHistoryDetails (
    @c_2("accountHistory") val accountHistory : List<LoyaltyAccountTransactionHistory>? = null,
)
