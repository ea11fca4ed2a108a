package com.seltatix.apps.NomNomStock.Model.RequestResponse

import jc.c_2
import org.parceler.Parcel

/**
 * Details defaults to null, so loyaltyRewardsDetails may be absent entirely.
 */
@Parcel
data class LoyaltyRedeemableRewardsResponse(
    @c_2("Details" ) val loyaltyRewardsDetails : LoyaltyRewardsDetails? = null,
    )
