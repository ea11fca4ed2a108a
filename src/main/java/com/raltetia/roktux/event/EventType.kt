package com.raltetia.roktux.event

import kotlinx.serialization.Serializable

/**
 * Event types a layout reports, named as the event endpoint names them.
 */
@Serializable
enum class EventType {
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalImpression,
    SignalViewed,
    SignalResponse,
    SignalDismissal,
    SignalTimeOnSite,
    SignalCartItemInstantPurchase,
    SignalCartItemInstantPurchaseFailure,
    SignalSdkDiagnostic,
    CaptureAttributes,
}
