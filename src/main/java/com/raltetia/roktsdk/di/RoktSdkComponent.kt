package com.raltetia.roktsdk.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.raltetia.core.di.Component
import com.raltetia.core.di.Module
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.RealTimeEventStore
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.RoktViewModel
import com.raltetia.roktsdk.di.application.ApplicationComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The objects of one shown placement (pluginId, empty for an embedded one) of one execute call,
 * over the application component.
 */
internal class RoktSdkComponent(
    applicationComponent: ApplicationComponent,
    pluginId: String,
    partnerDataInfo: PartnerDataInfo,
) : Component(listOf(RoktSdkModule(pluginId, partnerDataInfo)), listOf(applicationComponent))

/**
 * The screen's view model factory. The execute call's event callback comes from its state bag,
 * and its listeners are dropped when the lifecycle recorded for its timestamped view name ends.
 */
internal class RoktSdkModule(pluginId: String, partnerDataInfo: PartnerDataInfo) : Module() {
    init {
        provideModuleScoped<ExecuteLifeCycleObserver> {
            val applicationStateRepository = get<ApplicationStateRepository>()
            ExecuteLifeCycleObserver(
                get<Context>(),
                applicationStateRepository,
                partnerDataInfo,
                get<Lifecycle>(),
                applicationStateRepository.getLifecycleOwnerMap(partnerDataInfo.timeStampedViewName.orEmpty()),
            )
        }
        provide<RoktViewModel.RoktViewModelFactory> {
            RoktViewModel.RoktViewModelFactory(
                get<RoktLayoutRepository>(),
                get<RoktEventRepository>(),
                get<RoktDiagnosticRepository>(),
                get<RoktTimingsRepository>(),
                get<RoktSdkConfig>(),
                get<DeviceConfigurationProvider>(),
                get<ApplicationStateRepository>(),
                partnerDataInfo,
                pluginId,
                get<RealTimeEventStore>(),
                get<ApplicationStateRepository>().getExecuteStateBag(partnerDataInfo.executeId)?.roktEventCallback,
                get<ExecuteLifeCycleObserver>(),
                get<CoroutineDispatcher>("IO"),
            )
        }
    }
}
