package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyBalanceResponse
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.BYODLoyaltyCheckInDetailsResponse
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidation
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidationResponse
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.LoyaltyCheckin

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/*
USE: Loyalty calls made from Java screens (dine-in payment, checkout), as Calls to enqueue
 */

interface LoyaltyBYODCheckInApi {

    /**
     * The same check-in as LoyaltyServiceApi.checkinLoyaltyPoints, answered with the dine-in
     * check-in details.
     */
    @POST("api/loyalty/v1.0/checkin")
    fun checkinLoyaltyPoints(@Body loyaltyCheckin: LoyaltyCheckin): Call<BYODLoyaltyCheckInDetailsResponse>

    /**
     * The token goes as a query parameter, as in LoyaltyServiceApi.
     */
    @GET("api/loyalty/v1.0/balance")
    fun getLoyaltyBalance(@Query("accessToken") accessToken: String): Call<LoyaltyBalanceResponse>

    /**
     * The coupon travels in the JSON body under "reward", with the token and email address.
     */
    @POST("api/loyalty/v1.0/coupon_validation")
    fun LoyaltyCouponValidation(@Body couponValidation: CouponValidation): Call<CouponValidationResponse>
}
