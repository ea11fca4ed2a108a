/*
 * Delays calling the factory until the first getInstance and then caches the result, using
 * double-checked locking on a volatile field. If the factory throws, the holder stays
 * uninitialized, so the next call tries again.
 */
package com.raltetia.core.di

internal class LazyInstanceHolder<T>(private val factory: Factory<T>) {

    @Volatile
    private var instance: Any? = UNINITIALIZED

    fun getInstance(component: Component): T {
        if (instance === UNINITIALIZED) {
            synchronized(this) {
                if (instance === UNINITIALIZED) {
                    instance = factory.get(component)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        return instance as T
    }
}
