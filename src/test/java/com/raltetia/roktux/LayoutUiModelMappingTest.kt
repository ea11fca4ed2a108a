/*
 * Maps hand-built schema nodes to UI models and checks them with the same helpers the layout uses.
 * The modifier factory resolves a row's container properties for a breakpoint index and pressed
 * flag. evaluatePredicates judges a when node's rules against an offer state's custom state map.
 */
package com.raltetia.roktux

import com.raltetia.modelmapper.uimodel.AlignmentUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.modelmapper.uimodel.toUiModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BasicTextModel
import com.raltetia.network.model.CustomStatePredicate
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.FlexAlignment
import com.raltetia.network.model.FlexJustification
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutStyle
import com.raltetia.network.model.OrderableWhenCondition
import com.raltetia.network.model.RowElements
import com.raltetia.network.model.RowModel
import com.raltetia.network.model.RowStyle
import com.raltetia.network.model.WhenModel
import com.raltetia.network.model.WhenPredicate
import com.raltetia.roktux.component.ModifierFactory
import com.raltetia.roktux.component.evaluatePredicates
import com.raltetia.roktux.viewmodel.layout.OfferUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Schema nodes map to the UI model the layout composes: a row's style blocks, one per breakpoint,
 * to container properties that the modifier factory resolves (the last block past the end,
 * pressed or not); a when node's predicates to the rules its children show by.
 */
class LayoutUiModelMappingTest {
    @Test
    fun rowContainerFollowsBreakpointAndPressedState() {
        // Every block shares Stretch alignment and differs only in justification, so the
        // arrangement bias alone shows which block was chosen.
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
        // Index 0, not pressed: the first block's FlexStart gives bias -1.
        assertEquals(-1f, factory.createContainerUiProperties(model.containerProperties, 0, false).arrangementBias)
        // Pressed at index 0 takes the pressed style's Center, giving bias 0.
        assertEquals(0f, factory.createContainerUiProperties(model.containerProperties, 0, true).arrangementBias)
        // Index 3 is past both blocks, so the last block applies and its FlexEnd gives bias 1.
        assertEquals(1f, factory.createContainerUiProperties(model.containerProperties, 3, false).arrangementBias)
        // Index 1 selects the second block, and its alignment is the shared Stretch value.
        assertEquals(AlignmentUiModel.Stretch.bias, factory.createContainerUiProperties(model.containerProperties, 1, false).alignmentBias)
    }

    @Test
    fun whenNodeShowsOnlyOnceItsCustomStatePredicateHolds() {
        val node = LayoutSchemaModel.When(
            WhenModel(
                listOf(WhenPredicate.CustomState(CustomStatePredicate("page", OrderableWhenCondition.IsAbove, 1))),
                listOf(LayoutSchemaModel.BasicText(BasicTextModel(value = "Offer"))),
            ),
        )

        // The predicate requires the custom state page to be above 1.
        val model = node.toUiModel() as LayoutSchemaUiModel.WhenUiModel

        // Page 1 is not above 1, so the predicate fails, while page 2 passes; the bound is
        // exclusive.
        assertFalse(evaluatePredicates(model.predicates, 0, false, OfferUiState(customState = mapOf("page" to 1))))
        assertTrue(evaluatePredicates(model.predicates, 0, false, OfferUiState(customState = mapOf("page" to 2))))
    }
}
