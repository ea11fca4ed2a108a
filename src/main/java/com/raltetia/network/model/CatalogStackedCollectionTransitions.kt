/*
 * Serializable holder whose single optional style field defaults to null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CatalogStackedCollectionTransitions(
    val own: CatalogStackedCollectionStyles? = null,
)
