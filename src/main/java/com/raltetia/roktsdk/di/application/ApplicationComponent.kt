/*
 * Builds the process-wide part of the SDK's dependency graph on top of the data component passed
 * as its parent. The module registers five objects. The activity observer and the device
 * configuration provider both resolve the same ApplicationStateRepository, which is seeded with
 * the listeners passed in. The font manager and the init request handler draw their repositories,
 * config and the dispatcher named "IO" from the parent. The init request handler also takes the
 * font manager from this module.
 */
package com.raltetia.roktsdk.di.application

import com.raltetia.common.api.FontFamilyStore
import com.raltetia.core.di.Component
import com.raltetia.core.di.Module
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.AssetUtil
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktFontRepository
import com.raltetia.data.api.RoktInitRepository
import kotlinx.coroutines.CoroutineDispatcher
import com.raltetia.data.impl.repository.di.DataComponent
import com.raltetia.roktsdk.ActivityLifeCycleObserver
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.FontManager
import com.raltetia.roktsdk.InitRequestHandler
import com.raltetia.roktsdk.RoktEventListener

/**
 * The SDK's objects that live as long as the process, over the data component. The listeners
 * registered before init seed the application state.
 */
class ApplicationComponent internal constructor(
    dataComponent: DataComponent,
    eventListeners: Map<String, RoktEventListener>,
) : Component(listOf(ApplicationModule(eventListeners)), listOf(dataComponent))

/**
 * Application state, the activity observer, the device configuration, the font manager and the
 * init request.
 */
internal class ApplicationModule(eventListeners: Map<String, RoktEventListener>) : Module() {
    /**
     * Each object here is registered with provideModuleScoped; none of these lambdas reads the
     * module's fields, only eventListeners and what get resolves.
     */
    init {
        // The listener map handed to ApplicationComponent goes only into this repository, so any
        // later object reaches those listeners through it.
        provideModuleScoped<ApplicationStateRepository> { ApplicationStateRepository(eventListeners) }
        provideModuleScoped<ActivityLifeCycleObserver> { ActivityLifeCycleObserver(get<ApplicationStateRepository>()) }
        // Shares the repository with the activity observer above rather than building a second
        // one.
        provideModuleScoped<DeviceConfigurationProvider> { DeviceConfigurationProvider(get<ApplicationStateRepository>()) }
        // Apart from the dispatcher, every dependency here is a type this module does not provide,
        // so it must resolve from the data component given as parent.
        provideModuleScoped<FontManager> {
            FontManager(
                get<CoroutineDispatcher>("IO"),
                get<PreferenceUtil>(),
                get<AssetUtil>(),
                get<TimeProvider>(),
                get<RoktSdkConfig>(),
                get<RoktFontRepository>(),
                get<FontFamilyStore>(),
                get<RoktDiagnosticRepository>(),
            )
        }
        // Depends on FontManager from this module, so both objects have to stay registered in this
        // module for the handler to be created.
        provideModuleScoped<InitRequestHandler> {
            InitRequestHandler(get<RoktInitRepository>(), get<RoktSdkConfig>(), get<RoktDiagnosticRepository>(), get<FontManager>())
        }
    }
}
