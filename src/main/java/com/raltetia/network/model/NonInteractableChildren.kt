/*
 * Describes a tree of display-only UI nodes that kotlinx.serialization can encode and decode
 * polymorphically, with each variant's SerialName as its type tag. Column, Row, ZStack and When
 * take this same sealed type as their children, so every nested subtree is built from these nine
 * variants, and all conditions are typed as WhenPredicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NonInteractableChildren {
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : NonInteractableChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : NonInteractableChildren()

    /**
     * When is also a container. Its children are drawn from this same closed set, so a conditional
     * branch can hold the same kinds of nodes as the rest of the tree.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<NonInteractableChildren, WhenPredicate>) : NonInteractableChildren()
}
