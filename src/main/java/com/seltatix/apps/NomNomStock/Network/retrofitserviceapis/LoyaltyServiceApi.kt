/*
 * Declares the loyalty endpoints for balance, redeemables listing, earned rewards, history,
 * check-in, and activating rewards or merchandise. Every method suspends and returns a Response,
 * so HTTP failures show up through isSuccessful rather than as exceptions. The read calls carry
 * the access token as a query parameter, while the write calls send typed JSON bodies. All paths
 * lack a leading slash, so they resolve relative to the base URL.
 */
package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyBalanceResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyCheckInResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyRedeemableRewardsResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyTransactionHistoryResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.PancoinCheckInRequest
import com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket.LoyaltyStackMarketRequest
import com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket.StackMarketResponse
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltyActivateDigitalMerchResponse
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.ActivateDigitalMerchantRequest
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.ActivateRedeemableRequest
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyActivateRedeemableResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/*
USE: Calls for the loyalty service
 */

interface LoyaltyServiceApi {

    /**
     * The access token is sent in the URL query string, the same way as in the rewards and history
     * calls.
     */
    @GET("api/ecomloyalty-ihop/v1.0/balance")
    suspend fun getLoyaltyBalance(@Query("accessToken") accessToken : String) : Response<LoyaltyBalanceResponse>

    /**
     * excludeLocations is sent in the query string alongside the request object, which travels as
     * the JSON body.
     */
    @POST("api/ecomloyalty-ihop/v1.0/stack_market?")
    suspend fun getListRedeemables(@Query("excludeLocations") excludeLocations: Boolean, @Body loyaltyStackMarketRequest: LoyaltyStackMarketRequest): Response<StackMarketResponse>

    @GET("api/ecomloyalty-ihop/v1.0/rewards")
    suspend fun getRedeemableRewards(@Query("accessToken") accessToken : String) : Response<LoyaltyRedeemableRewardsResponse>

    @GET("api/ecomloyalty-ihop/v1.0/history")
    suspend fun getLoyaltyTransactionHistory(@Query("accessToken") accessToken : String) : Response<LoyaltyTransactionHistoryResponse>

    @POST("api/ecomloyalty-ihop/v1.0/checkin")
    suspend fun checkinLoyaltyPoints(@Body pancoinCheckInRequest: PancoinCheckInRequest):Response<LoyaltyCheckInResponse>

    /**
     * The request and response types here are imported from the view and view-model packages
     * rather than the model package, so moving those classes means changing this interface.
     */
    @POST("api/ecomloyalty-ihop/v1.0/activate")
    suspend fun activateRedeemable(@Body activateRedeemableRequest: ActivateRedeemableRequest):Response<LoyaltyActivateRedeemableResponse>

    @POST("api/ecomloyalty-ihop/v1.0/redeem_merchandise")
    suspend fun activateMerchandise(@Body activateDigitalMerchantRequest: ActivateDigitalMerchantRequest):Response<LoyaltyActivateDigitalMerchResponse>
}
