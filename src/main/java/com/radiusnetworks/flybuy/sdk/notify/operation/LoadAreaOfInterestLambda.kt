package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the locally stored area of interest with the given id.
 */
internal class LoadAreaOfInterestLambda(
    private val operations: CampaignOperations,
    private val id: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Whatever findById returns, including null, is passed through unchanged as the result.
        return operations.localAreaOfInterestRepository.findById(id)
    }
}
