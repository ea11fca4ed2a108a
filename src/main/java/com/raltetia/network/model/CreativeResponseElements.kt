/*
 * Serializable wrapper holding a required list of state styling blocks parameterised by
 * CreativeResponseStyles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CreativeResponseElements(
	val own: List<BasicStateStylingBlock<CreativeResponseStyles>>
)
