package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Defers the local campaigns that wait for a pickup.
 */
internal class CampaignRefreshLambda(
    private val operations: CampaignOperations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        operations.localCampaignsRepository.deferAll()
    }
}
