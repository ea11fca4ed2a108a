package com.raltetia.roktux

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import androidx.compose.runtime.MutableState

/**
 * Observer that reports the close of an externally opened URL when the owner resumes.
 */
internal class UrlEffectResumeObserver(
    private val currentUrlEffect: MutableState<LayoutContract.LayoutEffect.OpenUrlExternal?>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Coming back from the external URL counts as closing it. Clearing the effect stops a
        // second resume from reporting the same close.
        currentUrlEffect.value?.let { effect ->
            effect.onClose.invoke(effect.id)
            // Clear the staged effect.
            currentUrlEffect.value = null
        }
    }
}
