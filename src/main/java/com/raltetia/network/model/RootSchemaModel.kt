/*
 * Generic serializable root pairing a required layout with float breakpoints keyed by name, plus
 * optional settings and display.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RootSchemaModel<Layout, Display, Settings>(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null,
)
