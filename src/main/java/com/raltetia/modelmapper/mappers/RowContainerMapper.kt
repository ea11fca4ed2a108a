/*
 * Turns a row's BasicStateStylingBlock into one of container properties via RowContainerSelector,
 * so missing container becomes defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowContainerMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<ContainerStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowContainerSelector) }
