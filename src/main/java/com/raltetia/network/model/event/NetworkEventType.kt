package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

/**
 * Event types as the event endpoint names them; the constant names are sent as they are.
 */
@Serializable
enum class NetworkEventType {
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
