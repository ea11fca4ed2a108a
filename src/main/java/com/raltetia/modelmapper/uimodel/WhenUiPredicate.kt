/*
 * Sealed set of predicates, each pairing a condition from a family that fixes the allowed
 * comparisons (boolean, equality, ordering, existence) with the value to test.
 */
package com.raltetia.modelmapper.uimodel

sealed class WhenUiPredicate {
    data class StaticBoolean(
        val condition: BooleanWhenUiCondition,
        val value: Boolean
    ) : WhenUiPredicate()

    data class StaticString(
        val condition: EqualityWhenUiCondition,
        val input: String,
        val value: String
    ) : WhenUiPredicate()

    /**
     * Pairs a string key with an integer that the ordering condition compares against.
     */
    data class CustomState(
        val condition: OrderableWhenUiCondition,
        val key: String,
        val value: Int
    ) : WhenUiPredicate()

    data class Breakpoint(
        val condition: OrderableWhenUiCondition,
        val value: String,
    ) : WhenUiPredicate()

    data class DarkMode(
        val condition: EqualityWhenUiCondition,
        val value: Boolean,
    ) : WhenUiPredicate()

    /**
     * Only variant here whose value may be null.
     */
    data class Position(
        val condition: OrderableWhenUiCondition,
        val value: String?,
    ) : WhenUiPredicate()

    data class Progression(
        val condition: OrderableWhenUiCondition,
        val value: String,
    ) : WhenUiPredicate()

    data class CreativeCopy(
        val condition: ExistenceWhenUiCondition,
        val value: String
    ) : WhenUiPredicate()

}
