package com.raltetia.roktux

import androidx.lifecycle.e_2
import androidx.lifecycle.s_2
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import e0.o1_2

/**
 * Observer that reports the close of an externally opened URL when the owner resumes.
 */
internal class UrlEffectResumeObserver(
    private val currentUrlEffect: o1_2<LayoutContract.LayoutEffect.OpenUrlExternal?>,
) : e_2 {
    override fun onResume(owner: s_2) {
        // Coming back from the external URL counts as closing it. Clearing the effect stops a
        // second resume from reporting the same close.
        currentUrlEffect.value?.let { effect ->
            effect.onClose.invoke(effect.id)
            // Clear the staged effect.
            currentUrlEffect.value = null
        }
    }
}
