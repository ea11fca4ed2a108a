/*
 * Effect cleanup that detaches a URL resume observer from the owner's lifecycle, so it stops
 * reacting to resume events after disposal.
 */
package com.raltetia.roktux

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable that removes the lifecycle observer when disposed.
 */
internal class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: UrlEffectResumeObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Must be the same owner the observer was added to.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
