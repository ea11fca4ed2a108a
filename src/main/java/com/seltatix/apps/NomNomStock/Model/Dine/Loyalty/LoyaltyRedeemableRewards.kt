/*
 * One reward the loyalty account can redeem, with every field nullable and defaulting to null.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LoyaltyRedeemableRewards(
        val id: String? = null,
        val name: String? = null,
        val description: String? = null,
        val status: String? = null,
        val value: Int? = null,
        @SerializedName("image") val imageURL: String? = null,
        val trackingCode: String? = null,
        val expiration: String? = null
)
