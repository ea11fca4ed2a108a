package com.seltatix.apps.NomNomStock.Views.SignUp

/**
 * Wraps content that should be handled only once.
 */
class Event<out T>(private val content: T) {

    var wasHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    val unhandledContent:T?
        get() {
            // The first read returns the content and marks it handled. Every later read gets null,
            // so only one caller acts on it.
            return if (wasHandled) {
                null
            } else {
                wasHandled = true
                content
            }
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
