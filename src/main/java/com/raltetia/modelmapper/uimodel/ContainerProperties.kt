package com.raltetia.modelmapper.uimodel

/**
 * How a container places its children (main-axis arrangement, cross-axis alignment, gap) and how
 * it sits in its own parent (self alignment, weight); every value may be unset.
 */
data class ContainerProperties(
    val arrangement: ArrangementUiModel? = null,
    val alignment: AlignmentUiModel? = null,
    val gap: Float? = null,
    val selfAlignment: AlignmentUiModel? = null,
    val weight: Float? = null,
)
