/*
 * Pairs an OrderableWhenCondition with a string value as one serializable predicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class PositionPredicate(
    val condition: OrderableWhenCondition,
    val value: String,
)
