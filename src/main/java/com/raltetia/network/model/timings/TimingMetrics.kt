/*
 * Serializable pair of a name and a Long value; TimingsRequest carries a list of these.
 */
package com.raltetia.network.model.timings

import kotlinx.serialization.Serializable

@Serializable
data class TimingMetrics(
    val name: String,
    val value: Long,
)
