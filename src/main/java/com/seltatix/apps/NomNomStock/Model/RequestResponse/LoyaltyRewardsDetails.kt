/*
 * Holds the rewards array from a redeemable-rewards Details object, and the emptyList default
 * applies when an instance is built without arguments.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyRewardsDetails (
    @SerializedName("rewards" ) val redeemableRewards : List<LoyaltyRedeemableRewards>? = emptyList(),
)
