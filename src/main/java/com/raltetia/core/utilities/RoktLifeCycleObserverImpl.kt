/*
 * Relays resume and destroy events of one Android lifecycle to handlers kept in two sets. Resume
 * handlers are one-shot: each onResume calls them and then empties the set. onDestroy calls the
 * destroy handlers, drops all handlers of both kinds and detaches from the lifecycle.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.raltetia.common.api.DestroyLifecycleHandler
import com.raltetia.common.api.ResumeLifecycleHandler
import com.raltetia.common.api.RoktLifeCycleObserver

internal class RoktLifeCycleObserverImpl(
    context: Context,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver, RoktLifeCycleObserver {

    private val resumeListeners = mutableSetOf<ResumeLifecycleHandler>()
    private val destroyListeners = mutableSetOf<DestroyLifecycleHandler>()

    /**
     * addObserver must run on the main thread, so it is posted to the main looper rather than
     * called on whatever thread builds this object.
     */
    init {
        Handler(context.mainLooper).post {
            lifecycle.addObserver(this)
        }
    }

    override fun registerResumeHandler(resumeHandler: ResumeLifecycleHandler) {
        // All handler sets are guarded by this object's lock, so registration from other threads
        // cannot interleave with the callbacks below.
        synchronized(this) {
            resumeListeners.add(resumeHandler)
        }
    }

    override fun deregister(resumeHandler: ResumeLifecycleHandler) {
        synchronized(this) {
            resumeListeners.remove(resumeHandler)
        }
    }

    override fun registerDestroyHandler(destroyHandler: DestroyLifecycleHandler) {
        synchronized(this) {
            destroyListeners.add(destroyHandler)
        }
    }

    override fun deregister(destroyHandler: DestroyLifecycleHandler) {
        synchronized(this) {
            destroyListeners.remove(destroyHandler)
        }
    }

    override fun onResume(owner: LifecycleOwner) = synchronized(this) {
        resumeListeners.forEach {
            it.resume()
        }
        resumeListeners.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) = synchronized(this) {
        destroyListeners.forEach {
            it.destroy()
        }
        resumeListeners.clear()
        destroyListeners.clear()
        lifecycle.removeObserver(this)
    }
}
