/*
 * Turns a column's BasicStateStylingBlock into one of spacing properties, using an inline lambda
 * that reads spacing rather than a selector object.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ColumnStyle
import com.raltetia.network.model.SpacingStylingProperties

internal object ColumnSpacingModifierMapper: (BasicStateStylingBlock<ColumnStyle>) -> BasicStateStylingBlock<SpacingStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock { it.spacing } }
