package com.raltetia.core.utilities

/**
 * The wall clock, behind a class so callers can be given another clock.
 */
open class TimeProvider {
    open val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
