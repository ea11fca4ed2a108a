/*
 * Serializable layout options; closeOnComplete defaults to null, so input without that field still
 * decodes.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutSettings(val closeOnComplete: Boolean? = null)
