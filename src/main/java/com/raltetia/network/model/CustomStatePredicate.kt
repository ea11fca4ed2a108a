/*
 * Serializable predicate pairing a string key and integer value with an orderable condition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomStatePredicate(
        val key: String,
        val condition: OrderableWhenCondition,
        val value: Int
)
