package com.raltetia.roktsdk

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitSendTimings2(implementation: RoktInternalImplementation) {
    // Sends timings in the caller's coroutine, unlike handleExecuteError, which launches it.
    implementation.sendTimings()
}
