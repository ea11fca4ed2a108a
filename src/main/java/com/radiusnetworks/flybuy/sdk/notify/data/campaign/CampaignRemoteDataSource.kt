package com.radiusnetworks.flybuy.sdk.notify.data.campaign

import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.NotifyCampaign
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import kotlinx.coroutines.runBlocking

internal class CampaignRemoteDataSource(internal val applicationContext: Context) : CampaignListenerRegistry {
    /**
     * function is called once the answer is handled: on success with the server's campaigns, after
     * the sync job has stored them, else with the error. A null function means nothing is reported.
     */
    override fun addListener(function: ((List<NotifyCampaign>?, SdkError?) -> Unit)?) {
        executeApi(
            applicationContext,
            request = { FlyBuyApi.getNotifyCampaigns() },
            mapFunction = { getNotifyCampaignsResponse -> getNotifyCampaignsResponse },
            databaseUpdate = { apiResponse ->
                val job = CampaignSyncJob(response = apiResponse, campaignRepository = this)
                runBlocking {
                    // Blocks the success callback's thread until the sync job completes.
                    job.run()
                }
            },
            callback = { getNotifyCampaignsResponse, sdkError ->
                function?.invoke(getNotifyCampaignsResponse?.data, sdkError)
            },
        )
    }
}
