package com.raltetia.roktux

import androidx.lifecycle.s_2
import e0.k0_2

/**
 * Disposable that removes the lifecycle observer when disposed.
 */
internal class ObserverDisposable(
    private val lifecycleOwner: s_2,
    private val observer: UrlEffectResumeObserver,
) : k0_2 {
    /**
     * Detaches this observer so it gets no further resume callbacks.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.d(observer)
    }
}
