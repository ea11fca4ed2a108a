/*
 * Adapts legacy placement callbacks to the current callback and event model. Each legacy callback
 * goes to the public Rokt.RoktCallback, to every event listener the application state repository
 * returns for viewName, or to both. The loading-indicator callbacks do both, calling the callback
 * first and then the listeners. Listeners are fetched from the repository on every callback rather
 * than cached in the adapter.
 */
package com.raltetia.roktsdk

internal class LegacyCallbackAdapter(
    private val callback: Rokt.RoktCallback,
    private val implementation: RoktInternalImplementation,
    private val viewName: String
) : RoktLegacy.RoktLegacyCallback {
    override fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacy.RoktLegacyEventHandler) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName).forEach {
            it.onEvent(
                RoktEvent.FirstPositiveEngagement(
                    id,
                    object : FulfillmentAttributes {
                        // Listeners that send fulfillment attributes reach the legacy handler
                        // passed in with this engagement, so each first-engagement event answers
                        // its own handler.
                        override fun sendAttributes(attributes: Map<String, String>) {
                            roktEventHandler.setFulfillmentAttributes(attributes)
                        }
                    }
                )
            )
        }
    }

    /**
     * Load goes only to the public callback; listeners get no event for it.
     */
    override fun onLoad() = callback.onLoad()

    override fun onShouldHideLoadingIndicator() {
        callback.onShouldHideLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }
    }

    override fun onShouldShowLoadingIndicator() {
        callback.onShouldShowLoadingIndicator()
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.ShowLoadingIndicator) }
    }

    override fun onUnload(reason: RoktLegacy.UnloadReasons) {
        // The legacy reason is matched by its constant name, so the two unload enums must keep the
        // same constant names for the conversion to line up. No listener event is sent.
        callback.onUnload(Rokt.UnloadReasons.from(reason.name))
    }

    override fun onOfferEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.OfferEngagement(id)) }
    }

    /**
     * The id may be null and is passed on unchanged.
     */
    override fun onPlacementFailure(id: String?) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PlacementFailure(id)) }
    }

    override fun onPlacementInteractive(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PlacementInteractive(id)) }
    }

    override fun onPlacementReady(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PlacementReady(id)) }
    }

    override fun onPlacementClosed(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PlacementClosed(id)) }
    }

    override fun onPlacementCompleted(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PlacementCompleted(id)) }
    }

    override fun onPositiveEngagement(id: String) {
        implementation.applicationStateRepository.getAllEventListener(viewName = viewName)
            .forEach { it.onEvent(RoktEvent.PositiveEngagement(id)) }
    }
}
