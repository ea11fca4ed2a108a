package com.raltetia.modelmapper.uimodel

/**
 * A link in an offer's creative copy, as the network gives it: its url and the title shown.
 */
data class CreativeLink(
    val url: String,
    val title: String,
)
