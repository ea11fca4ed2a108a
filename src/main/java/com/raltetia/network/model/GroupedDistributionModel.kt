/*
 * Serializable model of viewable item bytes and a transition; styles defaults to null, so decoding
 * accepts input that leaves it out.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class GroupedDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val transition: Transition,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null,
)
