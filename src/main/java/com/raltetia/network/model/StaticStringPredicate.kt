/*
 * Serializable record pairing a string input with a fixed string value under an equality
 * condition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticStringPredicate(
    val input: String,
    val condition: EqualityWhenCondition,
    val value: String
)
