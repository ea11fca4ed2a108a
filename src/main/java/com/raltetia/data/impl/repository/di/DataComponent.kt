package com.raltetia.data.impl.repository.di

import android.content.Context
import com.raltetia.core.di.CommonComponent
import com.raltetia.core.di.Component
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.network.di.NetworkModule

/**
 * The repositories and the network stack for one partner app; dispatchers, config and lifecycle
 * come from the common component.
 */
class DataComponent(
    commonComponent: CommonComponent,
    appConfig: PartnerAppConfig,
    baseUrl: String,
    testEnvironmentHeader: String,
    context: Context,
) : Component(
    listOf(
        DataModule(context, appConfig.roktTagId),
        NetworkModule(context, appConfig, baseUrl, testEnvironmentHeader),
    ),
    listOf(commonComponent),
)
