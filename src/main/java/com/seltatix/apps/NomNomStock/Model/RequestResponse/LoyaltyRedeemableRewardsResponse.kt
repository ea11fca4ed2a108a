/*
 * Outer reply for redeemable rewards, whose Details object maps to LoyaltyRewardsDetails and is
 * null when missing.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyRedeemableRewardsResponse(
    @SerializedName("Details" ) val loyaltyRewardsDetails : LoyaltyRewardsDetails? = null,
    )
