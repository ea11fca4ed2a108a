package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.Instant

/**
 * Records the current time as the last trigger time of the campaign with the given id.
 */
internal class CampaignUpdateLambda(
    private val operations: CampaignOperations,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current time is read on each invocation, not when the lambda is built.
        operations.localCampaignsRepository.setLastTriggeredAt(id, Instant.now())
    }
}
