package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import jc.c_2
import org.parceler.Parcel

/**
 * Defaults to an empty list, yet the type still admits null.
 */
@Parcel
data class LoyaltyRewardsDetails (
    @c_2("rewards" ) val redeemableRewards : List<LoyaltyRedeemableRewards>? = emptyList(),
)
