/*
 * Defines a closed set of serializable layout nodes for the network model. Four container kinds
 * (Column, Row, ZStack, When) give their models this same class as the child type, so nested trees
 * hold only these variants. Five leaf kinds cover images, icons and text, and every model uses
 * LayoutVariantWhenPredicate as its predicate type.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LayoutVariantNonInteractableChildren {

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) :
        LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) :
        LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) :
        LayoutVariantNonInteractableChildren()

    /**
     * When is also a container: its model takes both the child type and the predicate type.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) :
        LayoutVariantNonInteractableChildren()

    /**
     * From here down are leaf variants, whose models are parameterized only by the predicate type,
     * with no child type.
     */
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()
}
