package com.raltetia.common.api

/**
 * Called on the next resume of the process lifecycle.
 */
interface ResumeLifecycleHandler {
    fun resume()
}
