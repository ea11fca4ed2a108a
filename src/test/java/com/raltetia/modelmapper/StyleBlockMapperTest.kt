/*
 * Checks that the row background mapper takes the background group out of each state of a styling
 * block, without carrying values from one state to another.
 */
package com.raltetia.modelmapper

import com.raltetia.modelmapper.mappers.RowBackgroundModifierMapper
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.RowStyle
import com.raltetia.network.model.ThemeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A row's styling block is narrowed state by state to its background group. */
class StyleBlockMapperTest {
    @Test
    fun eachStateKeepsItsOwnGroupAndAbsentStatesStayAbsent() {
        val pressed = BackgroundStylingProperties(backgroundColor = ThemeColor("#000000"))
        val block = BasicStateStylingBlock(default = RowStyle(), pressed = RowStyle(background = pressed))

        val background = RowBackgroundModifierMapper(block)

        // A default style with no background maps to a default-constructed group, while the
        // hovered state, never given, stays null.
        assertEquals(BackgroundStylingProperties(), background.default)
        assertEquals(pressed, background.pressed)
        assertNull(background.hovered)
    }
}
