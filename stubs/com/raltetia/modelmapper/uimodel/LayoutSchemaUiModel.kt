// Stand-in for the placement SDK's UI model of a layout (absent from the tree, part of the
// missing layout engine): only columns, rows, texts and close buttons, which is what the layout
// engine stand-in composes.
package com.raltetia.modelmapper.uimodel

import com.raltetia.network.model.LayoutSchemaModel

/** A layout node ready to compose. */
sealed class LayoutSchemaUiModel {
    data class ColumnUiModel(val children: List<LayoutSchemaUiModel>) : LayoutSchemaUiModel()
    data class RowUiModel(val children: List<LayoutSchemaUiModel>) : LayoutSchemaUiModel()
    data class BasicTextUiModel(val value: String) : LayoutSchemaUiModel()
    data class CloseButtonUiModel(val children: List<LayoutSchemaUiModel>) : LayoutSchemaUiModel()
}

/** Maps a schema node; a node of any other kind gives null and is left out. */
fun LayoutSchemaModel.toUiModel(): LayoutSchemaUiModel? =
    when (this) {
        is LayoutSchemaModel.Column -> LayoutSchemaUiModel.ColumnUiModel(node.children.mapNotNull { it.toUiModel() })
        is LayoutSchemaModel.Row -> LayoutSchemaUiModel.RowUiModel(node.children.mapNotNull { it.toUiModel() })
        is LayoutSchemaModel.BasicText -> LayoutSchemaUiModel.BasicTextUiModel(node.value)
        is LayoutSchemaModel.CloseButton -> LayoutSchemaUiModel.CloseButtonUiModel(node.children.mapNotNull { it.toUiModel() })
        else -> null
    }
