/*
 * Holds shared SDK state keyed by strings: event listeners, execute state bags per call id,
 * lifecycles recorded per view name, and weak handles to layouts that can be closed. Listeners
 * given to the constructor are copied in at init, and the repository then keeps its own mutable
 * copy.
 */
package com.raltetia.roktsdk

import android.app.Activity

import androidx.lifecycle.Lifecycle

import com.raltetia.roktsdk.ui.LayoutCloseHandler

import java.lang.ref.WeakReference

internal class ApplicationStateRepository(
    private val roktEventListeners: Map<String, RoktEventListener>
) {
    var currentActivity = WeakReference<Activity?>(null)

    var tempLifecycleMap: MutableMap<String, Lifecycle> = mutableMapOf()

    private var eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()
    private val executeStateBagMap: MutableMap<String, ExecuteStateBag> = mutableMapOf()
    private val layoutsCloseHandlers: MutableList<WeakReference<LayoutCloseHandler>> =
        mutableListOf()

    fun addEventListener(timeStampedViewName: String, listener: RoktEventListener) {
        // A second listener under the same key replaces the first.
        eventListeners[timeStampedViewName] = listener
    }

    fun removeEventListeners(timeStampedViewName: String) {
        eventListeners.remove(timeStampedViewName)
    }

    fun getAllEventListener(viewName: String): List<RoktEventListener> {
        // Matching is by substring, so every listener whose key contains viewName is returned, for
        // example a key "home_42" for viewName "home".
        return eventListeners.filter { it.key.contains(viewName) }.map { it.value }
    }

    fun addExecuteStateBag(
        id: String,
        viewName: String,
        attributes: Map<String, String>?,
        callback: WeakReference<Rokt.RoktCallback>? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null
    ) {
        val data = ExecuteStateBag(
            viewName,
            partnerAttributes = attributes ?: mapOf(),
            callback = callback,
            placeholders = placeholders,
            roktEventCallback = eventCallback
        )
        // A repeated id overwrites the earlier bag.
        executeStateBagMap[id] = data
    }

    /**
     * The lifecycle that an events flow for viewName is bound to, if one was recorded.
     */
    fun getLifecycleOwnerMap(viewName: String): Lifecycle? = tempLifecycleMap[viewName]

    fun clearExecuteLifecycle(viewName: String?) {
        // Removes every recorded lifecycle whose key contains viewName, not only an exact match.
        tempLifecycleMap.entries.removeIf { it.key.contains(viewName ?: "") }
    }

    fun getExecuteStateBag(id: String): ExecuteStateBag? {
        return executeStateBagMap[id]
    }

    /**
     * Fetches the lifecycle stored for viewName and removes it from the map.
     */
    fun getTempExecuteLifecycle(viewName: String): Lifecycle? {
        val lifecycle = tempLifecycleMap[viewName]
        // Removing after reading makes this a one-shot fetch, so a second call for the same
        // viewName returns null.
        tempLifecycleMap.remove(viewName)
        return lifecycle
    }

    fun closeOverlays() {
        // Handlers already collected are skipped. Clearing afterwards means a second call closes
        // nothing.
        layoutsCloseHandlers.forEach { it.get()?.closeLayout() }
        layoutsCloseHandlers.clear()
    }

    fun addClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        layoutsCloseHandlers.add(WeakReference(layoutCloseHandler))
    }

    fun removeClosableReference(layoutCloseHandler: LayoutCloseHandler) {
        // Entries whose handler was already collected compare unequal and stay in the list until
        // closeOverlays clears it.
        layoutsCloseHandlers.removeIf { it.get() == layoutCloseHandler }
    }

    init {
        eventListeners.putAll(roktEventListeners)
    }
}
