package com.raltetia.roktux

import com.raltetia.modelmapper.uimodel.AlignmentUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.modelmapper.uimodel.toUiModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BasicTextModel
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.FlexAlignment
import com.raltetia.network.model.FlexJustification
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutStyle
import com.raltetia.network.model.RowElements
import com.raltetia.network.model.RowModel
import com.raltetia.network.model.RowStyle
import com.raltetia.roktux.component.ModifierFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A row's style blocks, one per breakpoint, map to its UI model's container properties; the
 * modifier factory takes the breakpoint's block (the last one past the end), pressed or not.
 */
class LayoutUiModelMappingTest {
    @Test
    fun rowContainerFollowsBreakpointAndPressedState() {
        fun style(justify: FlexJustification) = RowStyle(container = ContainerStylingProperties(justify, FlexAlignment.Stretch))
        val row = LayoutSchemaModel.Row(
            RowModel(
                LayoutStyle(
                    RowElements(
                        listOf(
                            BasicStateStylingBlock(style(FlexJustification.FlexStart), pressed = style(FlexJustification.Center)),
                            BasicStateStylingBlock(style(FlexJustification.FlexEnd)),
                        ),
                    ),
                ),
                listOf(LayoutSchemaModel.BasicText(BasicTextModel(value = "Offer"))),
            ),
        )

        val model = row.toUiModel() as LayoutSchemaUiModel.RowUiModel
        val factory = ModifierFactory()

        assertEquals(listOf(LayoutSchemaUiModel.BasicTextUiModel("Offer")), model.children)
        assertEquals(-1f, factory.createContainerUiProperties(model.containerProperties, 0, false).arrangementBias)
        assertEquals(0f, factory.createContainerUiProperties(model.containerProperties, 0, true).arrangementBias)
        assertEquals(1f, factory.createContainerUiProperties(model.containerProperties, 3, false).arrangementBias)
        assertEquals(AlignmentUiModel.Stretch.bias, factory.createContainerUiProperties(model.containerProperties, 1, false).alignmentBias)
    }
}
