/*
 * Defines the closed set of node kinds allowed as non-interactable children in an outer layout
 * tree, each decoded by kotlinx.serialization from a tagged object. Container kinds use this same
 * sealed type as their child type, so trees nest recursively, and every kind shares
 * OuterLayoutWhenPredicate as its predicate type.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding picks the subclass by matching the class discriminator against each SerialName, and an
 * unrecognised name makes decoding fail.
 */
@Serializable
sealed class OuterLayoutNonInteractableChildren {
    /**
     * The SerialName string is the wire tag, so renaming it breaks existing payloads even if the
     * Kotlin class name stays the same.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    /**
     * StaticImage, StaticIcon and BasicText take only the predicate type, so they are leaves with
     * no nested children.
     */
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()
}
