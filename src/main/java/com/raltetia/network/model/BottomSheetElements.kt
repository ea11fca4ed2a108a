/*
 * Holds a bottom sheet's serializable style blocks, separately for the sheet itself and for its
 * wrapper.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BottomSheetElements(
    val own: List<BasicStateStylingBlock<BottomSheetStyles>>,
    val wrapper: List<BasicStateStylingBlock<BottomSheetWrapperStyles>>,
)
