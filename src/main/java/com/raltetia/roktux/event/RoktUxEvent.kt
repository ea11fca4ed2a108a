package com.raltetia.roktux.event

import com.raltetia.modelmapper.uimodel.OpenLinks

/**
 * What a shown layout reports to its host: its lifecycle, engagement and links to open.
 */
sealed class RoktUxEvent {
    data class LayoutInteractive(val layoutId: String) : RoktUxEvent()
    data class LayoutClosed(val layoutId: String) : RoktUxEvent()
    data class LayoutCompleted(val layoutId: String) : RoktUxEvent()
    data class LayoutFailure(val layoutId: String? = null) : RoktUxEvent()
    data class PositiveEngagement(val layoutId: String) : RoktUxEvent()

    /**
     * The host opens url as type says and reports back with id through onClose or onError.
     */
    data class OpenUrl(
        val url: String,
        val id: String,
        val layoutId: String,
        val type: OpenLinks,
        val onClose: (String) -> Unit,
        val onError: (String, Throwable) -> Unit,
    ) : RoktUxEvent()
}
