package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Loads all local campaigns; the result is discarded.
 */
internal class CampaignRefreshLambda(
    private val operations: CampaignOperations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loaded list is not kept; invoking this always yields Unit.
        operations.localCampaignsRepository.getAll()
    }
}
