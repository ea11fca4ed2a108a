/*
 * Parcelable request holding an optional access token, an email address and a nested reward that
 * names the redeemable by id.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import org.parceler.Parcel

@Parcel
data class ActivateDigitalMerchantRequest(
    val accessToken: String?,
    val emailAddress: String,
    val reward: Reward
) {
    @Parcel
    data class Reward(
        val name: String,
        val created: String,
        val redeemableId: Int
    )
}
