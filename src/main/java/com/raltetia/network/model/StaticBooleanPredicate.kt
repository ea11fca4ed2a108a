/*
 * Pairs a BooleanWhenCondition with a fixed Boolean value, both required for deserialization.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticBooleanPredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean
)
