package com.raltetia.core.di

/**
 * Builds one dependency, resolving what it needs from the component it is asked through.
 */
fun interface Factory<T> {
    fun get(component: Component): T
}

/**
 * Marks a module-scoped instance that has not been built yet (null is a valid instance).
 */
internal object UNINITIALIZED
