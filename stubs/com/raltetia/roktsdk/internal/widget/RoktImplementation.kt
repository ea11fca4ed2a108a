// Stand-in for the placement SDK's legacy core (absent from the tree): it keeps the settings the
// legacy entry point hands it and answers every legacy execute as unloaded, since the legacy
// placement loading and mapping are not part of this build. Only the members the legacy entry
// point calls.
package com.raltetia.roktsdk.internal.widget

import android.app.Activity
import android.app.Application
import com.raltetia.core.Result
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.WidgetLegacy
import com.raltetia.roktsdk.internal.di.singleton.ApplicationComponent
import java.lang.ref.WeakReference

/** Settings of the legacy path; no placement is ever shown by it. */
internal class RoktImplementation {
    var appComponent: ApplicationComponent? = null
        private set
    var debugLogsEnabled: Boolean = false
        private set
    private var environment: RoktLegacy.Environment = RoktLegacy.Environment.Prod
    private var frameworkType: RoktLegacy.SdkFrameworkType = RoktLegacy.SdkFrameworkType.Android

    fun init(roktTagId: String, appVersion: String, activity: Activity, initModel: WrappedInitModel?) {
        init(roktTagId, appVersion, activity.application, initModel)
    }

    fun init(roktTagId: String, appVersion: String, application: Application, initModel: WrappedInitModel?) {
        appComponent = ApplicationComponent(application, roktTagId, appVersion)
    }

    fun setEnvironment(environment: RoktLegacy.Environment) {
        this.environment = environment
    }

    fun setLoggingEnabled(enable: Boolean) {
        debugLogsEnabled = enable
    }

    fun setFrameworkType(sdkFrameworkType: RoktLegacy.SdkFrameworkType) {
        frameworkType = sdkFrameworkType
    }

    fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktLegacy.RoktLegacyCallback,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        eventCallback: Rokt.RoktEventCallback? = null,
        placementExperienceModel: Result<WrappedPlacementExperienceModel>?,
    ) {
        callback.onUnload(RoktLegacy.UnloadReasons.NO_WIDGET)
    }

    fun close() {}

    fun isExecuteSuccess(executeId: String): Boolean = false
}
