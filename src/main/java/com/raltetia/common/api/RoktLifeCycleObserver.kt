package com.raltetia.common.api

/**
 * Process lifecycle as the SDK's repositories see it: one-shot resume handlers and destroy
 * handlers.
 */
interface RoktLifeCycleObserver {
    fun registerResumeHandler(resumeHandler: ResumeLifecycleHandler)
    fun deregister(resumeHandler: ResumeLifecycleHandler)
    fun registerDestroyHandler(destroyHandler: DestroyLifecycleHandler)
    fun deregister(destroyHandler: DestroyLifecycleHandler)
}
