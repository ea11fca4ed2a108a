package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the trigger events of the local campaigns.
 */
internal class CampaignSyncLambda(
    private val operations: CampaignOperations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        operations.localCampaignsRepository.deleteTriggerEvents()
    }
}
