/*
 * evaluatePredicates combines its predicates with all, so an empty list passes and evaluation
 * stops at the first predicate that fails. Most cases build a comparison from the offer state,
 * breakpoint or theme and pass it to one of the two private test helpers below: one flips a
 * boolean, the other compares two ints. StaticBoolean and CreativeCopy compare their values
 * directly instead.
 */
package com.raltetia.roktux.component

import com.raltetia.modelmapper.uimodel.BooleanWhenUiCondition
import com.raltetia.modelmapper.uimodel.EqualityWhenUiCondition
import com.raltetia.modelmapper.uimodel.ExistenceWhenUiCondition
import com.raltetia.modelmapper.uimodel.OrderableWhenUiCondition
import com.raltetia.modelmapper.uimodel.WhenUiPredicate
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * Whether every predicate holds for the breakpoint, theme and offer state. Breakpoint, position
 * and progression values are indexes (breakpoint index, offer index); one that is no number never
 * holds. An unset custom state counts as 0.
 */
internal fun evaluatePredicates(
    predicates: List<WhenUiPredicate>,
    breakpointIndex: Int,
    isDarkModeEnabled: Boolean,
    state: OfferUiState,
): Boolean = predicates.all { predicate ->
    when (predicate) {
        is WhenUiPredicate.StaticBoolean -> predicate.value == (predicate.condition == BooleanWhenUiCondition.IsTrue)
        is WhenUiPredicate.StaticString -> predicate.condition.test(predicate.input == predicate.value)
        is WhenUiPredicate.CustomState ->
            predicate.condition.test(state.customState[predicate.key] ?: 0, predicate.value)
        is WhenUiPredicate.Breakpoint ->
            predicate.value.toIntOrNull()?.let { predicate.condition.test(breakpointIndex, it) } ?: false
        is WhenUiPredicate.DarkMode -> predicate.condition.test(isDarkModeEnabled == predicate.value)
        is WhenUiPredicate.Position ->
            predicate.value?.toIntOrNull()?.let { predicate.condition.test(state.currentOfferIndex, it) } ?: false
        is WhenUiPredicate.Progression ->
            predicate.value.toIntOrNull()?.let { predicate.condition.test(state.currentOfferIndex, it) } ?: false
        is WhenUiPredicate.CreativeCopy ->
            state.creativeCopy[predicate.value].isNullOrBlank() == (predicate.condition == ExistenceWhenUiCondition.NotExists)
    }
}

/**
 * Is keeps the result and any other value inverts it; for example, DarkMode with value true in
 * light mode gives equal false, so Is fails and the other condition passes.
 */
private fun EqualityWhenUiCondition.test(equal: Boolean) = if (this == EqualityWhenUiCondition.Is) equal else !equal

/**
 * actual is the runtime value (breakpoint index, offer index or custom state) and expected is the
 * predicate's parsed value. Bounds are strict, so IsBelow with 2 and 2 is false. The when has no
 * else, so a new enum value stops compilation here.
 */
private fun OrderableWhenUiCondition.test(actual: Int, expected: Int) = when (this) {
    OrderableWhenUiCondition.Is -> actual == expected
    OrderableWhenUiCondition.IsNot -> actual != expected
    OrderableWhenUiCondition.IsBelow -> actual < expected
    OrderableWhenUiCondition.IsAbove -> actual > expected
}
