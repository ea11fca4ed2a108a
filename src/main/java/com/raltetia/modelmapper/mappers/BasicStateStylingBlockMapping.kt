package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock

/**
 * Narrows every state of a styling block with the same selector; states that are absent stay
 * absent.
 */
internal fun <Style, Properties> BasicStateStylingBlock<Style>.toBasicStateStylingBlock(
    selector: (Style) -> Properties,
): BasicStateStylingBlock<Properties> = BasicStateStylingBlock(
    default = selector(default),
    pressed = pressed?.let(selector),
    hovered = hovered?.let(selector),
    focussed = focussed?.let(selector),
    disabled = disabled?.let(selector),
)

/**
 * The same narrowing, called with the block as the first argument.
 */
@JvmName("toBasicStateStylingBlockOf")
internal fun <Style, Properties> toBasicStateStylingBlock(
    block: BasicStateStylingBlock<Style>,
    selector: (Style) -> Properties,
): BasicStateStylingBlock<Properties> = block.toBasicStateStylingBlock(selector)
