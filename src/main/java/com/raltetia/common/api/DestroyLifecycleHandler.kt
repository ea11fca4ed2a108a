package com.raltetia.common.api

/**
 * Called when the process lifecycle is destroyed.
 */
interface DestroyLifecycleHandler {
    fun destroy()
}
