package com.raltetia.roktsdk

import kotlinx.coroutines.CoroutineScope

internal class RoktInternalImplementationExecute1_4(
    private val implementation: RoktInternalImplementation
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored. This only triggers sendTimings on the implementation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(implementation) {
            sendTimings()
        }
    }
}
