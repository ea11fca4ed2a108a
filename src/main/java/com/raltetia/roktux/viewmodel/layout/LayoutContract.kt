package com.raltetia.roktux.viewmodel.layout

import com.raltetia.modelmapper.uimodel.OpenLinks

/**
 * What a shown layout sends to its view model (events) and what the view model asks of the screen
 * (effects).
 */
class LayoutContract {
    /**
     * Raised by the layout's components.
     */
    sealed class LayoutEvent {
        /** The first offer has been composed. */
        object FirstOfferLoaded : LayoutEvent()

        /** The user touched the layout. */
        object UserInteracted : LayoutEvent()

        /** A close button or the outside of a modal was pressed; isDismissed means the user closed it. */
        data class CloseSelected(val isDismissed: Boolean) : LayoutEvent()

        /** A response option was chosen; a url is opened as openLinks says before moving on. */
        data class ResponseOptionSelected(
            val id: String,
            val isPositive: Boolean,
            val url: String? = null,
            val openLinks: OpenLinks? = null,
            val shouldProgress: Boolean = true,
            val isOneOffer: Boolean = false,
        ) : LayoutEvent()

        /** The offer shown is now index. */
        data class SetCurrentOffer(val index: Int) : LayoutEvent()

        /** A component's own state, e.g. a carousel page, under key. */
        data class SetCustomState(val key: String, val state: Int) : LayoutEvent()

        /** The offer was seen long enough to count as viewed. */
        data class SignalViewed(val offerId: String) : LayoutEvent()

        /** The offer became visible or hidden on screen. */
        data class OfferVisibilityChanged(val offerId: Int, val isVisible: Boolean) : LayoutEvent()

        /** How many offers a page shows at once. */
        data class ViewableItemsChanged(val viewableItems: Int) : LayoutEvent()

        /** A component failed; an unrecoverable failure ends the layout. */
        data class UiException(val throwable: Throwable, val isUnrecoverable: Boolean = false) : LayoutEvent()
    }

    /**
     * One-off actions for the screen that shows the layout.
     */
    sealed class LayoutEffect {
        /** Hide the layout, then run onClose. */
        data class CloseLayout(val onClose: () -> Unit) : LayoutEffect()

        /** Open url in the device browser; report back with id through onClose or onError. */
        data class OpenUrlExternal(
            val url: String,
            val id: String,
            val onClose: (String) -> Unit,
            val onError: (String, Throwable) -> Unit,
        ) : LayoutEffect()

        /** Open url in an in-app tab; report back with id through onClose or onError. */
        data class OpenUrlInternal(
            val url: String,
            val id: String,
            val onClose: (String) -> Unit,
            val onError: (String, Throwable) -> Unit,
        ) : LayoutEffect()
    }
}
