package com.radiusnetworks.flybuy.sdk.notify.operation

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the locally stored sites and returns the result.
 */
internal class SitesSyncLambda(
    private val operations: CampaignOperations
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The clearAll result is returned as is, typed Any?, so callers must cast it.
        return operations.localSitesRepository.clearAll()
    }
}
