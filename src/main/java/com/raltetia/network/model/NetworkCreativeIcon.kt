/*
 * Serializable holder for a creative icon, identified only by name.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreativeIcon(val name: String)
