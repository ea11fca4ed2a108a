package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A shadow under a container; offsets, blur and spread are in dp and default to zero.
 */
@Serializable
data class Shadow(
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val color: ThemeColor,
    val blurRadius: Float = 0f,
    val spreadRadius: Float = 0f,
)
