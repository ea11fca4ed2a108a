/*
 * Wraps a value so that only the first getContentIfNotHandled call returns it; later calls return
 * null.
 */
package com.seltatix.apps.NomNomStock.Utils

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
