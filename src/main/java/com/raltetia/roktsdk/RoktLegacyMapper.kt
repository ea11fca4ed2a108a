/*
 * Converts the core layer's PlacementExperienceModel into the internal PlacementResponse by
 * copying the tree field by field, top down: the response, each placement, each slot, its optional
 * offer and creative, then each response option. Enum values are converted with exhaustive when
 * expressions, so adding a constant on the core side stops compilation until a mapping is chosen.
 * Only toLegacyPlacement is visible outside the file; the private helpers each convert one level
 * and call the next.
 */
package com.raltetia.roktsdk

import com.raltetia.core.model.layout.PlacementExperienceModel
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.Slot
import com.raltetia.roktsdk.internal.api.models.Action
import com.raltetia.roktsdk.internal.api.models.Creative
import com.raltetia.roktsdk.internal.api.models.Offer
import com.raltetia.roktsdk.internal.api.models.PlacementContext
import com.raltetia.roktsdk.internal.api.models.SignalType
import com.raltetia.roktsdk.internal.api.responses.PlacementResponse

/**
 * Lists are converted with map, so the count and order of placements and slots are kept, and an
 * empty placements list gives an empty list.
 */
internal fun PlacementExperienceModel.toLegacyPlacement(): PlacementResponse =
    PlacementResponse(
        sessionId = sessionId,
        token = token,
        placementContext = PlacementContext(
            roktTagId = placementContext.roktTagId,
            pageInstanceGuid = placementContext.pageInstanceGuid,
            token = placementContext.token,
        ),
        placements = placements.map { placement ->
            com.raltetia.roktsdk.internal.api.models.Placement(
                id = placement.id,
                instanceGuid = placement.instanceGuid,
                token = placement.token,
                placementLayoutCode = placement.placementLayoutCode?.toPlacementCode(),
                offerLayoutCode = placement.offerLayoutCode,
                targetElementSelector = placement.targetElementSelector,
                placementConfigurables = placement.placementConfigurables,
                slots = placement.slots.map { slot -> slot.toSlot() },
            )
        },
    )

/**
 * A slot without an offer maps to a slot with a null offer, and the creative conversion is
 * skipped.
 */
private fun Slot.toSlot(): com.raltetia.roktsdk.internal.api.models.Slot =
    com.raltetia.roktsdk.internal.api.models.Slot(
        instanceGuid = instanceGuid,
        token = token,
        offer = offer?.toOffer(),
    )

private fun com.raltetia.core.model.placement.Offer.toOffer(): Offer =
    Offer(
        campaignId = campaignId,
        creative = creative.toCreative(),
    )

/**
 * Response options keep their order; copy is passed through as the same reference, not rebuilt.
 */
private fun com.raltetia.core.model.placement.Creative.toCreative(): Creative =
    Creative(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.map { responseOption -> responseOption.toResponseOption() },
        copy = copy,
    )

/**
 * A null ignoreBranch becomes false, so the internal model always gets a definite Boolean, while
 * isPositive and url are copied as they are.
 */
private fun ResponseOption.toResponseOption(): com.raltetia.roktsdk.internal.api.models.ResponseOption =
    com.raltetia.roktsdk.internal.api.models.ResponseOption(
        id = id,
        action = action?.toAction(),
        instanceGuid = instanceGuid,
        token = token,
        signalType = signalType.toSignalType(),
        shortLabel = shortLabel,
        longLabel = longLabel,
        shortSuccessLabel = shortSuccessLabel,
        ignoreBranch = ignoreBranch ?: false,
        isPositive = isPositive,
        url = url,
    )

/**
 * A one-to-one mapping: each of the four core layout codes has a matching internal constant of the
 * same name.
 */
private fun PlacementLayoutCode.toPlacementCode(): com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode =
    when (this) {
        PlacementLayoutCode.LightBoxLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.LightBoxLayout
        PlacementLayoutCode.EmbeddedLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.EmbeddedLayout
        PlacementLayoutCode.OverlayLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.OverlayLayout
        PlacementLayoutCode.BottomSheetLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.BottomSheetLayout
    }

private fun com.raltetia.core.model.placement.Action.toAction(): Action =
    when (this) {
        // ExternalPaymentTrigger and CaptureOnly both become CaptureOnly, so the two cannot be
        // told apart after conversion; for example, an option with action ExternalPaymentTrigger
        // reaches the internal model as CaptureOnly.
        com.raltetia.core.model.placement.Action.ExternalPaymentTrigger,
        com.raltetia.core.model.placement.Action.CaptureOnly,
        -> Action.CaptureOnly
        com.raltetia.core.model.placement.Action.Url -> Action.Url
    }

/**
 * Both signal types map by name, and the when expression covers every core value without an else
 * branch.
 */
private fun com.raltetia.core.model.placement.SignalType.toSignalType(): SignalType =
    when (this) {
        com.raltetia.core.model.placement.SignalType.SignalResponse -> SignalType.SignalResponse
        com.raltetia.core.model.placement.SignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
    }
