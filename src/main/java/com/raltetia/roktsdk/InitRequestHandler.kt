package com.raltetia.roktsdk

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.models.InitState
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktInitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Runs the init request, applies its settings to the SDK config and downloads the fonts it lists.
 * The config turns INITIALZED only when the service answered (a failed font download then turns it
 * FONT_FAILED); a failed request leaves INIT_FAILED, posts an ERROR diagnostic and emits nothing.
 */
internal class InitRequestHandler(
    private val roktInitRepository: RoktInitRepository,
    private val roktSdkConfig: RoktSdkConfig,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val fontManager: FontManager,
) {
    /**
     * The partner's own font names and files are read by the font store of the common component,
     * so they only pass through here.
     */
    @Suppress("UnusedParameter")
    suspend fun init(fontPostScriptNames: Set<String>, fontFilePathMap: Map<String, String>): Flow<InitState> =
        roktInitRepository.init()
            .filterNotNull()
            .map { initModel ->
                roktSdkConfig.defaultLaunchDelayMilliseconds = initModel.defaultLaunchDelayMilliseconds
                roktSdkConfig.clientTimeoutMilliseconds = initModel.clientTimeoutMilliseconds
                initModel.clientSessionTimeoutMilliseconds?.let { roktSdkConfig.clientSessionTimeoutMilliseconds = it }
                roktSdkConfig.remoteFeatureFlags.putAll(initModel.featureFlags)
                roktSdkConfig.initState = InitState.INITIALZED
                fontManager.downloadFonts(initModel.fonts.orEmpty())
                roktSdkConfig.initState
            }
            .catch { error ->
                roktSdkConfig.initState = InitState.INIT_FAILED
                roktDiagnosticRepository.postDiagnostics(DiagnosticErrorTypeModel.ERROR, error.message)
            }
}
