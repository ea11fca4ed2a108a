/*
 * Serializable holder for state styling blocks typed to ColumnStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * own has no default value, so decoding fails unless the input contains the key.
 */
@Serializable
data class ColumnElements(
    val own: List<BasicStateStylingBlock<ColumnStyle>>,
)
