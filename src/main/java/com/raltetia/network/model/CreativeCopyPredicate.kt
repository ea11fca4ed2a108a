/*
 * Serializable pairing of a condition with a string value; both fields are required when decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CreativeCopyPredicate(
	val condition: ExistenceWhenCondition,
	val value: String
)
