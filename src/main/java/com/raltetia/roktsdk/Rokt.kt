package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The SDK's entry point. init is called once; execute then asks for the placements of a view and
 * shows them in the matching placeholders. Every call goes to the one internal implementation.
 */
object Rokt {
    internal val roktImplementation = RoktInternalImplementation()

    sealed class Environment {
        object Prod : Environment()
        object Stage : Environment()
        object Test : Environment()
        object TestDcui : Environment()
        object ProdDemo : Environment()
        class Custom(val url: String) : Environment()
    }

    enum class SdkFrameworkType { Android, ReactNative, Cordova, Flutter, Maui }

    /**
     * Why a placement was taken down or never shown. The legacy reasons cross by name, so every
     * legacy name exists here too.
     */
    enum class UnloadReasons {
        NO_OFFERS,
        FINISHED,
        TIMEOUT,
        NETWORK_ERROR,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN,
        UNKNOWN_PLACEHOLDER;

        companion object {
            /** A name that matches no reason gives UNKNOWN. */
            fun from(name: String): UnloadReasons = values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }

    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    enum class RoktEventType { FirstPositiveEngagement }

    /** Lets the partner send fulfilment attributes back for an engagement. */
    fun interface RoktEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    interface RoktEventCallback {
        fun onEvent(eventType: RoktEventType, roktEventHandler: RoktEventHandler)
    }

    interface RoktInitCallback {
        fun onInitComplete(success: Boolean)
    }

    @JvmOverloads
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: RoktInitCallback? = null,
    ) = roktImplementation.init(roktTagId, appVersion, activity, fontPostScriptNames, fontFilePathMap, callback)

    @JvmOverloads
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = emptySet(),
        fontFilePathMap: Map<String, String> = emptyMap(),
        callback: RoktInitCallback? = null,
        mParticleSdkVersion: String? = null,
        mParticleKitVersion: String? = null,
    ) = roktImplementation.init(
        roktTagId, appVersion, application, fontPostScriptNames, fontFilePathMap, callback,
        mParticleSdkVersion, mParticleKitVersion,
    )

    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) = roktImplementation.execute(
        viewName = viewName,
        attributes = attributes,
        callback = callback,
        placeholders = placeholders,
        fontTypefaces = fontTypefaces,
        config = config,
    )

    /** Events of one view, while the flow is collected. */
    fun events(viewName: String): Flow<RoktEvent> = channelFlow { roktEvents(viewName, isGlobal = false) }

    /** Events of every view, including init completion. */
    fun globalEvents(): Flow<RoktEvent> = channelFlow { roktEvents("", isGlobal = true) }

    fun close() = roktImplementation.close()

    fun setEnvironment(environment: Environment) = roktImplementation.setEnvironment(environment)

    fun setFrameworkType(frameworkType: SdkFrameworkType) = roktImplementation.setFrameworkType(frameworkType)

    fun purchaseFinalized(placementId: String, catalogItemId: String, status: Boolean) =
        roktImplementation.purchaseFinalized(placementId, catalogItemId, status)
}
