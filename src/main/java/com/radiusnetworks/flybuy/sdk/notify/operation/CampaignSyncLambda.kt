package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the local campaign count; its result is discarded.
 */
internal class CampaignSyncLambda(
    private val operations: CampaignOperations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The count is dropped, so invoking this lambda always yields Unit.
        operations.localCampaignsRepository.count()
    }
}
