package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.Instant

/**
 * Looks up the local campaign with the given id as of the current time.
 */
internal class CampaignUpdateLambda(
    private val operations: CampaignOperations,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current time is read on each invocation, not when the lambda is built.
        operations.localCampaignsRepository.findByIdOnDate(id, Instant.now())
    }
}
