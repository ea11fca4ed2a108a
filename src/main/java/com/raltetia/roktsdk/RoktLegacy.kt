/*
 * Exposes a single static entry point whose every public call forwards its arguments unchanged to
 * one shared RoktImplementation, so all configuration and run state lives in that instance rather
 * than here. Callers pass an Activity or Application to init, may set the environment, logging and
 * framework type, then call execute or execute2Step with a view name, attributes, a
 * RoktLegacyCallback and optional placeholders or a preloaded experience model, and finally close.
 * The nested types only describe the values those calls take or report back. Any required call
 * order is not checked in this object.
 */
package com.raltetia.roktsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import com.raltetia.core.Result
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.internal.di.singleton.ApplicationComponent
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction

@Deprecated("Deprecated soon. Use the new Rokt SDK.")
object RoktLegacy {

    /**
     * The suppression silences lint's static-context warning; because the object lives for the
     * whole process, anything the implementation keeps from init is held that long too.
     */
    @SuppressLint("StaticFieldLeak")
    internal val roktImplementation = RoktImplementation()

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    sealed class Environment {
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Prod : Environment()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Stage : Environment()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Test : Environment()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object ProdDemo : Environment()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        class Custom(val url: String) : Environment()

        // Returns the runtime class's simple name, so Prod prints "Prod" and Custom("x") prints
        // "Custom", without its url.
        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    interface SdkFrameworkType {
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Android : SdkFrameworkType

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object ReactNative : SdkFrameworkType

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Cordova : SdkFrameworkType

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Flutter : SdkFrameworkType

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        object Maui : SdkFrameworkType
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    interface RoktLegacyCallback {

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onLoad()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onUnload(reason: UnloadReasons)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onShouldShowLoadingIndicator()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onShouldHideLoadingIndicator()

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPlacementInteractive(id: String)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPlacementReady(id: String)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onOfferEngagement(id: String)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPositiveEngagement(id: String)

        /**
         * The handler lets the app send fulfillment attributes back through
         * setFulfillmentAttributes once the first positive engagement happens.
         */
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacyEventHandler)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPlacementClosed(id: String)

        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPlacementCompleted(id: String)

        /**
         * The id defaults to null, so implementers must accept a failure report with no placement
         * id.
         */
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onPlacementFailure(id: String? = null)
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    interface RoktLegacyEventCallback {

        /**
         * Both parameters are nullable, so implementations must handle a missing event type or
         * handler.
         */
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun onEvent(
            eventType: RoktLegacyEventType?,
            roktEventHandler: RoktLegacyEventHandler?,
        )
    }

    /**
     * Wraps a reflective function reference and never checks its signature when constructed.
     */
    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    class RoktLegacyEventHandler(
        private val eventSender: KFunction<Unit>,
    ) {

        /**
         * Precondition: eventSender must be a one-argument function accepting the map; a reference
         * of another arity fails the cast with ClassCastException at call time, and the key and
         * value types are never checked.
         */
        @Suppress("UNCHECKED_CAST")
        @Deprecated("Deprecated soon. Use the new Rokt SDK.")
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            // The sender is a function reference taking the attributes map
            (eventSender as (Map<String, String>) -> Unit).invoke(attributes)
        }
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    enum class RoktLegacyEventType {
        /**
         * Only one event type exists, so a when over this enum needs just this branch.
         */
        FirstPositiveEngagement,
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    enum class UnloadReasons {
        NO_OFFERS,
        FINISHED,
        TIMEOUT,
        NETWORK_ERROR,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN,
    }

    /**
     * Both init overloads pass the same values; they differ only in taking an Activity or an
     * Application as the context.
     */
    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        initModel: WrappedInitModel? = null,
    ) {
        roktImplementation.init(roktTagId, appVersion, activity, initModel)
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        initModel: WrappedInitModel? = null,
    ) {
        roktImplementation.init(roktTagId, appVersion, application, initModel)
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    @JvmOverloads
    fun setEnvironment(
        environment: Environment,
    ) {
        roktImplementation.setEnvironment(environment)
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    @JvmOverloads
    fun setLoggingEnabled(
        enable: Boolean,
    ) {
        roktImplementation.setLoggingEnabled(enable)
    }

    /**
     * Placeholders are held by WeakReference, so this map never keeps a widget alive after the app
     * releases it, and a cleared reference yields null when read.
     */
    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        experienceModel: Result<WrappedPlacementExperienceModel>? = null,
    ) {
        roktImplementation.execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            placementExperienceModel = experienceModel,
        )
    }

    /**
     * Behaves like execute but also forwards an event callback; its type is
     * Rokt.RoktEventCallback, not the nested RoktLegacyEventCallback.
     */
    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceModel: Result<WrappedPlacementExperienceModel>? = null,
    ) {
        // The same implementation method as execute is called here; the named eventCallback
        // argument is the only difference between the two entry points.
        roktImplementation.execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            eventCallback = roktEventCallback,
            placementExperienceModel = experienceModel,
        )
    }

    /**
     * Forwards directly; what close releases is decided entirely inside the implementation.
     */
    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    fun close() {
        roktImplementation.close()
    }

    @Deprecated("Deprecated soon. Use the new Rokt SDK.")
    fun setFrameworkType(
        sdkFrameworkType: SdkFrameworkType,
    ) {
        roktImplementation.setFrameworkType(sdkFrameworkType)
    }

    /**
     * Both getters read through on every access instead of caching, so they always show the
     * implementation's current values; appComponent is nullable and callers must handle null.
     */
    internal val appComponent: ApplicationComponent? get() = roktImplementation.appComponent
    internal val debugLogsEnabled: Boolean get() = roktImplementation.debugLogsEnabled

    /**
     * Answers from the implementation's own record of execute results for the given id.
     */
    internal fun isExecuteSuccess(
        executeId: String,
    ): Boolean {
        return roktImplementation.isExecuteSuccess(executeId)
    }
}
