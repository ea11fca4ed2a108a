/*
 * Models a tree of layout children in which every node is a row, column or z-stack whose own
 * children use this same type, so the layout nests to any depth; the serial names tag which kind
 * each encoded node is.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class AccessibilityGroupedLayoutChildren {

    /**
     * Passing this sealed type back in as the child type is what allows nesting.
     */
    @Serializable
    @SerialName("Row")
    public data class Row(public val node: RowModel<AccessibilityGroupedLayoutChildren, WhenPredicate>) :
        AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("Column")
    public data class Column(public val node: ColumnModel<AccessibilityGroupedLayoutChildren, WhenPredicate>) :
        AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    public data class ZStack(public val node: ZStackModel<AccessibilityGroupedLayoutChildren, WhenPredicate>) :
        AccessibilityGroupedLayoutChildren()
}
