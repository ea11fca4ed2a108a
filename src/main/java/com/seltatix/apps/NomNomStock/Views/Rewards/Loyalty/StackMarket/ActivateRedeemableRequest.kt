/*
 * Parcelable request pairing an optional access token with a reward given only by its id.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import org.parceler.Parcel

@Parcel
data class ActivateRedeemableRequest(
    val accessToken: String?,
    val reward: Reward
) {
    @Parcel
    data class Reward(
        val id: Int
    )
}
