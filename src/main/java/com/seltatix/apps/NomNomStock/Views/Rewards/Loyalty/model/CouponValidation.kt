/*
 * Gson request body for coupon validation: couponValidation fills three private fields, which Gson
 * writes under their @SerializedName keys.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponValidation {
    @SerializedName("reward")
    @Expose
    private var reward: String? = null

    @SerializedName("accessToken")
    @Expose
    private var accessToken: String? = null

    @SerializedName("emailAddress")
    @Expose
    private var emailAddress: String? = null


    fun couponValidation(accessToken: String, coupon: String, emailAddress: String) {
        this.accessToken = accessToken
        // The coupon argument goes out under the JSON key reward.
        this.reward = coupon
        this.emailAddress = emailAddress
    }
}
