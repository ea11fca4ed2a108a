/*
 * Serializable predicate holding a covariant generic key, an orderable condition and an integer
 * operand.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DomainStatePredicate<out DomainStateKey>(
    val key: DomainStateKey,
    val condition: OrderableWhenCondition,
    val value: Int
)
