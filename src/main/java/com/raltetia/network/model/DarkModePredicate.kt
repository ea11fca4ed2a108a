/*
 * Serializable predicate pairing a Boolean value with an equality condition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DarkModePredicate(
        val condition: EqualityWhenCondition,
        val value: Boolean
)
