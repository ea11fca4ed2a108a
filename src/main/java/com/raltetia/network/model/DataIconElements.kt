/*
 * Serializable holder for a list of BasicStateStylingBlock entries typed to DataIconStyles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataIconElements(
        val own: List<BasicStateStylingBlock<DataIconStyles>>
)
