package com.raltetia.core.model.event

/**
 * The kinds of event the SDK reports; each maps to the network event type of the same name.
 */
enum class EventTypeModel {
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
    CaptureAttributes,
}
