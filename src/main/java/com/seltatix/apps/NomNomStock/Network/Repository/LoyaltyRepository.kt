package com.seltatix.apps.NomNomStock.Network.Repository

import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyBalanceResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyCheckInResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyRedeemableRewardsResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyTransactionHistoryResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.PancoinCheckIn
import com.seltatix.apps.NomNomStock.Model.RequestResponse.PancoinCheckInRequest
import com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket.LoyaltyStackMarketRequest
import com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket.StackMarketResponse
import com.seltatix.apps.NomNomStock.Network.RetrofitObject
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.LoyaltyServiceApi
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltyActivateDigitalMerchResponse
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.ActivateDigitalMerchantRequest
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.ActivateRedeemableRequest
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyActivateRedeemableResponse

import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Loyalty REST calls for the loyalty screens. Each call sends the signed-in user's loyalty access
 * token, read when the call is made, and returns the raw Response for the caller to check.
 */
class LoyaltyRepository {

    private val api: LoyaltyServiceApi by lazy {
        RetrofitObject.getRetrofitJvm(RetrofitObject.RetrofitType.LOYALTY)
            .create(LoyaltyServiceApi::class.java)
    }

    private fun accessToken(): String? = NomNomApplication.getAppContext().punchAccessToken

    suspend fun getLoyaltyBalance(): Response<LoyaltyBalanceResponse> =
        api.getLoyaltyBalance(accessToken() ?: "")

    suspend fun getTransactionHistory(): Response<LoyaltyTransactionHistoryResponse> =
        api.getLoyaltyTransactionHistory(accessToken() ?: "")

    suspend fun getRedeemableRewards(): Response<LoyaltyRedeemableRewardsResponse> =
        api.getRedeemableRewards(accessToken() ?: "")

    /**
     * The listing is not tied to the user, so the request carries no client key and keeps its
     * default page, count and quantity.
     */
    suspend fun getListRedeemable(excludeLocations: Boolean): Response<StackMarketResponse> =
        api.getListRedeemables(excludeLocations, LoyaltyStackMarketRequest(null))

    /**
     * Posts a scanned or typed receipt code as a check-in.
     */
    suspend fun submitReceiptCodeForPoints(barcode: String): Response<LoyaltyCheckInResponse> =
        api.checkinLoyaltyPoints(PancoinCheckInRequest(accessToken(), PancoinCheckIn(barcode)))

    suspend fun activateRedeemable(redeemableId: Int): Response<LoyaltyActivateRedeemableResponse> =
        api.activateRedeemable(
            ActivateRedeemableRequest(accessToken(), ActivateRedeemableRequest.Reward(redeemableId))
        )

    /**
     * The issued date goes as UTC ISO-8601 text, e.g. "2024-05-17T14:03:00Z". The request names
     * the merchandise by its id only.
     */
    suspend fun activateDigitalMerchant(
        merchantId: Int,
        issuedDate: Date,
        emailAddress: String
    ): Response<LoyaltyActivateDigitalMerchResponse> {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val reward = ActivateDigitalMerchantRequest.Reward("", format.format(issuedDate), merchantId)
        return api.activateMerchandise(ActivateDigitalMerchantRequest(accessToken(), emailAddress, reward))
    }
}
