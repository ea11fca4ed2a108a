/*
 * Turns a column's BasicStateStylingBlock into one holding only container properties, by passing
 * ColumnContainerSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ColumnStyle
import com.raltetia.network.model.ContainerStylingProperties

internal object ColumnContainerModifierMapper: (BasicStateStylingBlock<ColumnStyle>) -> BasicStateStylingBlock<ContainerStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(ColumnContainerSelector) }
