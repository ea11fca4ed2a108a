package com.raltetia.roktsdk

/**
 * What happened to a view's placements, as listeners and the events flow receive it. The id is
 * the placement's plugin id; a failure before any placement was chosen carries none.
 */
sealed class RoktEvent {
    object ShowLoadingIndicator : RoktEvent()
    object HideLoadingIndicator : RoktEvent()
    data class FirstPositiveEngagement(val id: String, val fulfillmentAttributes: FulfillmentAttributes) : RoktEvent()
    data class PositiveEngagement(val id: String) : RoktEvent()
    data class OfferEngagement(val id: String) : RoktEvent()
    data class PlacementInteractive(val id: String) : RoktEvent()
    data class PlacementReady(val id: String) : RoktEvent()
    data class PlacementClosed(val id: String) : RoktEvent()
    data class PlacementCompleted(val id: String) : RoktEvent()
    data class PlacementFailure(val id: String? = null) : RoktEvent()
    data class InitComplete(val success: Boolean) : RoktEvent()

    /** A link the layout leaves to the partner to open (id is the link's, url where it points). */
    data class OpenUrl(val id: String, val url: String) : RoktEvent()
}
