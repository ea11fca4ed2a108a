/*
 * Models a layout condition as a closed set of serializable variants, each wrapping one predicate
 * object; kotlinx.serialization picks the variant from its @SerialName value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * To add a variant, add a subclass here with its own serial name, since the names must differ
 * across the subclasses.
 */
@Serializable
sealed class OuterLayoutWhenPredicate {
    /**
     * The serial name, not the Kotlin class name, appears in the data, so renaming a class keeps
     * the format but changing this string does not.
     */
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(
        val predicate: BreakpointPredicate
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("CustomState")
    data class CustomState(
        val predicate: CustomStatePredicate
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(
        val predicate: DarkModePredicate
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("Progression")
    data class Progression(
        val predicate: ProgressionPredicate
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(
        val predicate: StaticBooleanPredicate
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticString")
    data class StaticString(
        val predicate: StaticStringPredicate
    ) : OuterLayoutWhenPredicate()
}
