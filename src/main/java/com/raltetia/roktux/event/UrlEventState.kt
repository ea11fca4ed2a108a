/*
 * Pairs a URL and its response flag with a closed flag that can change.
 */
package com.raltetia.roktux.event

import java.util.concurrent.atomic.AtomicBoolean

internal data class UrlEventState(
    val url: String,
    val responseUrl: Boolean,
    val isClosed: AtomicBoolean = AtomicBoolean(false)
)
