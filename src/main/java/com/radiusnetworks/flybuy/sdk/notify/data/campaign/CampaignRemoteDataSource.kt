package com.radiusnetworks.flybuy.sdk.notify.data.campaign

import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import kotlinx.coroutines.runBlocking

internal class CampaignRemoteDataSource(private val applicationContext: Context) : CampaignListenerRegistry {
    /**
     * function is called only on failure, with any response data and the error. On success the
     * sync job runs instead, and a null function means failures go unreported.
     */
    override fun addListener(function: ((List<Campaign?>?, SdkError?) -> Unit)?) {
        applicationContext.executeApi(
            apiTaskBlock = { FlyBuyApi.getNotifyCampaigns() },
            dataMapBlock = { getNotifyCampaignsResponse -> getNotifyCampaignsResponse },
            successBlock = { apiResponse ->
                val job = CampaignSyncJob(response = apiResponse, listenerRegistry = this)
                runBlocking {
                    // Blocks the success callback's thread until the sync job completes.
                    job()
                }
            },
            failureBlock = { getNotifyCampaignsResponse, sdkError ->
                function?.invoke(getNotifyCampaignsResponse?.data, sdkError)
            },
        )
    }
}
