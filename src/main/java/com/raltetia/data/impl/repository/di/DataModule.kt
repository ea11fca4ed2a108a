/*
 * Wires the data layer's repositories into the dependency container. Each provideModuleScoped
 * lambda builds one implementation from dependencies fetched with get. Each bind pairs a
 * repository interface with its implementation type, so consumers ask for the interface.
 * SessionStore, TimeProvider, PreferenceUtil and DomainMapperImpl are built here and shared by
 * several repositories. Dispatchers, the SDK config, the network and cache sources, the diagnostic
 * scope and the lifecycle observer are fetched but have no provider in this module, and string
 * qualifiers such as "IO" and "MAIN" pick between registrations of the same type.
 */
package com.raltetia.data.impl.repository.di

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.di.Module
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.data.api.DomainMapper
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktFontRepository
import com.raltetia.data.api.RoktInitRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.RealTimeEventStore
import com.raltetia.data.impl.repository.RoktCoroutineApplicationScope
import com.raltetia.data.impl.repository.RoktDiagnosticRepositoryImpl
import com.raltetia.data.impl.repository.RoktEventRepositoryImpl
import com.raltetia.data.impl.repository.RoktFontRepositoryImpl
import com.raltetia.data.impl.repository.RoktInitRepositoryImpl
import com.raltetia.data.impl.repository.RoktLayoutRepositoryImpl
import com.raltetia.data.impl.repository.RoktSignalViewedRepositoryImpl
import com.raltetia.data.impl.repository.RoktTimingsRepositoryImpl
import com.raltetia.data.impl.repository.SessionStore
import com.raltetia.data.impl.repository.mapper.DomainMapperImpl
import com.raltetia.network.RoktCacheDataSource
import com.raltetia.network.RoktNetworkDataSource

/**
 * The context is used only to build PreferenceUtil, and roktTagId is captured only by the
 * SessionStore factory.
 */
public class DataModule(
    private val context: Context,
    roktTagId: String
) : Module() {
    init {

        provideModuleScoped<PreferenceUtil> {
            PreferenceUtil(context)
        }

        provideModuleScoped<TimeProvider> {
            TimeProvider()
        }

        // SessionStore combines the time source, SDK config, stored preferences and the tag id.
        // RealTimeEventStore and the layout, diagnostic and event repositories all fetch this same
        // type, so they share one session object if the container reuses instances.
        provideModuleScoped<SessionStore> {
            SessionStore(
                timeProvider = get<TimeProvider>(),
                sdkConfig = get<RoktSdkConfig>(),
                preferenceUtil = get<PreferenceUtil>(),
                roktTagId = roktTagId
            )
        }

        // Built only from the shared SessionStore, which the layout and event repositories also
        // receive directly.
        provideModuleScoped<RealTimeEventStore> {
            RealTimeEventStore(
                get<SessionStore>()
            )
        }


        provideModuleScoped<DomainMapperImpl> {
            DomainMapperImpl()
        }

        // The init, diagnostic and event repositories request DomainMapper rather than
        // DomainMapperImpl, so this binding is what lets them resolve it.
        bind<DomainMapper, DomainMapperImpl>()

        bind<RoktInitRepository, RoktInitRepositoryImpl>()

        provideModuleScoped<RoktInitRepositoryImpl> {
            RoktInitRepositoryImpl(
                get<CoroutineDispatcher>("IO"),
                get<DomainMapper>(),
                get<RoktNetworkDataSource>()
            )
        }

        bind<RoktLayoutRepository, RoktLayoutRepositoryImpl>()

        // Takes nine dependencies, including RoktTimingsRepository, so resolving the layout
        // repository also builds the timings repository registered below.
        provideModuleScoped<RoktLayoutRepositoryImpl> {
            RoktLayoutRepositoryImpl(
                get<CoroutineDispatcher>("IO"),
                get<RoktNetworkDataSource>(),
                get<RoktCacheDataSource>(),
                get<SessionStore>(),
                get<RealTimeEventStore>(),
                get<RoktTimingsRepository>(),
                get<RoktSdkConfig>(),
                get<PreferenceUtil>(),
                get<TimeProvider>()
            )
        }

        bind<RoktSignalViewedRepository, RoktSignalViewedRepositoryImpl>()

        // Depends on RoktEventRepository, which in turn pulls in the layout, diagnostic and
        // application-scope registrations further down.
        provideModuleScoped<RoktSignalViewedRepositoryImpl> {
            RoktSignalViewedRepositoryImpl(
                get<CoroutineDispatcher>("IO"),
                get<RoktEventRepository>()
            )
        }

        bind<RoktDiagnosticRepository, RoktDiagnosticRepositoryImpl>()

        provideModuleScoped<RoktDiagnosticRepositoryImpl> {
            RoktDiagnosticRepositoryImpl(
                get<CoroutineDispatcher>("IO"),
                get<RoktNetworkDataSource>(),
                get<DomainMapper>(),
                get<SessionStore>(),
            )
        }

        bind<RoktTimingsRepository, RoktTimingsRepositoryImpl>()

        provideModuleScoped<RoktTimingsRepositoryImpl> {
            RoktTimingsRepositoryImpl(
                get<CoroutineDispatcher>("IO"),
                get<RoktNetworkDataSource>(),
                get<TimeProvider>(),
                get<RoktSdkConfig>()
            )
        }

        bind<RoktFontRepository, RoktFontRepositoryImpl>()

        provideModuleScoped<RoktFontRepositoryImpl> {
            RoktFontRepositoryImpl(
                get<RoktNetworkDataSource>()
            )
        }

        // An unqualified CoroutineScope request resolves to the application scope. The
        // "DIAGNOSTIC" request inside its factory is a separate registration, so
        // RoktCoroutineApplicationScope does not request itself.
        bind<CoroutineScope, RoktCoroutineApplicationScope>()

        // Runs on the "MAIN" dispatcher, unlike the repositories above, which all take the "IO"
        // dispatcher.
        provideModuleScoped<RoktCoroutineApplicationScope> {
            RoktCoroutineApplicationScope(
                get<CoroutineDispatcher>("MAIN"),
                get<RoktDiagnosticRepository>(),
                get<CoroutineScope>("DIAGNOSTIC"),
                get<RoktLifeCycleObserver>()
            )
        }

        bind<RoktEventRepository, RoktEventRepositoryImpl>()

        // The unqualified get<CoroutineScope>() below receives RoktCoroutineApplicationScope
        // through the earlier bind. That scope and this repository both take
        // RoktDiagnosticRepository.
        provideModuleScoped<RoktEventRepositoryImpl> {
            RoktEventRepositoryImpl(
                get<CoroutineScope>(),
                get<CoroutineDispatcher>("IO"),
                get<RoktNetworkDataSource>(),
                get<RoktDiagnosticRepository>(),
                get<RoktLayoutRepository>(),
                get<DomainMapper>(),
                get<SessionStore>(),
                get<RealTimeEventStore>()
            )
        }
    }
}
