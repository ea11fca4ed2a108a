/*
 * Declares the contract types: Event values are inputs, SdkViewState pairs the raw experience
 * response with a view state that may be null, and Effect values are one-off actions such as
 * starting a modal activity, closing the layout or opening a URL internally or externally.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltetia.roktux.RoktViewState
import com.raltetia.roktux.event.RoktPlatformEvent
import com.raltetia.roktux.event.RoktUxEvent
import java.lang.ref.WeakReference

internal class RoktSdkContract {

    sealed class Event {
        object XmlInitialLoad : Event()
        object ComposableInitialLoad : Event()
        data class ViewStateChanged(val viewState: RoktViewState) : Event()
        data class UxEventSelected(val event: RoktUxEvent) : Event()
        data class PlatformEventSelected(val events: List<RoktPlatformEvent>) : Event()
    }

    data class SdkViewState(
        val experienceResponse: String,
        val viewState: RoktViewState?,
    )

    sealed class Effect {
        /**
         * The activity is held through a WeakReference, so an effect that has not yet been handled
         * does not keep the activity from being garbage collected.
         */
        class StartModalActivity(
            val activity: WeakReference<Activity>,
            val partnerDataInfo: PartnerDataInfo,
            val pluginId: String
        ) : Effect()

        object CloseLayout : Effect()
        class OpenUrlInternal(val openLink: RoktUxEvent.OpenUrl) : Effect()
        class OpenUrlExternal(val openLink: RoktUxEvent.OpenUrl) : Effect()
    }
}
