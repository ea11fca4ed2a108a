package com.raltetia.roktux.viewmodel.layout

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel

/**
 * The layout to compose and where its offers stand.
 */
internal data class LayoutUiState(
    val uiModel: LayoutSchemaUiModel,
    val offerUiState: OfferUiState,
)

/**
 * The offer shown (currentOfferIndex), the one to move to (targetOfferIndex), the last one, and the
 * components' custom states, the current offer's and every offer's by index.
 */
data class OfferUiState(
    val currentOfferIndex: Int = 0,
    val targetOfferIndex: Int = 0,
    val lastOfferIndex: Int = 0,
    val customState: Map<String, Int> = emptyMap(),
    val offerCustomStates: Map<String, Map<String, Int>> = emptyMap(),
    val creativeCopy: Map<String, String> = emptyMap(),
)
