/*
 * Collects millisecond timestamps for SDK init, page init, placement selection, the experiences
 * request and placement interactivity, along with plugin and session identifiers that callers
 * supply. It sends them all in one timings request. The setters store the time provider's current
 * time in mutable fields. postTimings builds the request from whatever values are held at that
 * moment and sends it only when the timings feature flag is on. resetPageTimings clears the
 * per-page values between pages.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.model.timings.TimingMetrics
import com.raltetia.network.model.timings.TimingsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Date

class RoktTimingsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
) : RoktTimingsRepository {

    private var sessionId: String? = null
    private var pageId: String? = null
    private var pageInstanceGuid: String? = null
    private var pluginId: String? = null
    private var pluginName: String? = null
    /**
     * Unset Long timings stay 0 and are still sent as 0, while the nullable ones are left out of
     * the request when null.
     */
    private var initStart: Long = 0
    private var initEnd: Long = 0
    private var pageInit: Long? = null
    private var selectionStart: Long = 0
    private var selectionEnd: Long = 0
    private var experiencesRequestStart: Long = 0
    private var experiencesRequestEnd: Long = 0
    private var placementInteractive: Long? = null

    private fun buildTimingsRequest(): TimingsRequest {
        // The timestamp is formatted when the request is built, so it reflects when postTimings
        // runs, not when the timings were taken.
        val clientTimestamp = Utils.getRoktDateFormat().format(Date())
        val pluginId = pluginId
        val pluginName = pluginName

        // Metrics are added in a fixed order, and pageInit and placementInteractive appear only if
        // set. For example, right after a reset the list holds six entries, with the four per-page
        // values at 0.
        val metrics = buildList {
            add(TimingMetrics("initStart", initStart))
            add(TimingMetrics("initEnd", initEnd))
            pageInit?.let {
                add(TimingMetrics("pageInit", it))
            }
            add(TimingMetrics("selectionStart", selectionStart))
            add(TimingMetrics("selectionEnd", selectionEnd))
            add(TimingMetrics("experiencesRequestStart", experiencesRequestStart))
            add(TimingMetrics("experiencesRequestEnd", experiencesRequestEnd))
            placementInteractive?.let {
                add(TimingMetrics("placementInteractive", it))
            }
        }

        return TimingsRequest(clientTimestamp, pluginId, pluginName, metrics)
    }

    override suspend fun postTimings() {
        return withContext(ioDispatcher) {
            if (roktSdkConfig.isFeatureFlagEnabled("mobile-sdk-use-timings-api")) {
                // The request is built inside the flag check, so nothing is built or sent while
                // the flag is off. The session and page identifiers may be null here.
                datasource.postTimings(buildTimingsRequest(), sessionId, pageId, pageInstanceGuid)
            }
        }
    }

    override fun resetPageTimings() {
        // initStart/initEnd are kept across page resets
        experiencesRequestStart = 0
        experiencesRequestEnd = 0
        selectionStart = 0
        selectionEnd = 0
        pageInit = null
        placementInteractive = null
    }

    override fun setExperiencesRequestEndTime() {
        experiencesRequestEnd = timeProvider.currentTimeMillis
    }

    override fun setExperiencesRequestStartTime() {
        experiencesRequestStart = timeProvider.currentTimeMillis
    }

    override fun setInitEndTime() {
        initEnd = timeProvider.currentTimeMillis
    }

    override fun setInitStartTime() {
        initStart = timeProvider.currentTimeMillis
    }

    override fun setPageInitTime(pageInit: Long) {
        // only set pageInit if it initiated before, or while selecting placements
        if (pageInit in 1..selectionStart) {
            this.pageInit = pageInit
        }
    }

    override fun setPlacementInteractiveTime() {
        placementInteractive = timeProvider.currentTimeMillis
    }

    override fun setPluginAttributes(id: String, name: String) {
        this.pluginId = id
        this.pluginName = name
    }

    override fun setSelectionEndTime() {
        selectionEnd = timeProvider.currentTimeMillis
    }

    override fun setSelectionStartTime() {
        selectionStart = timeProvider.currentTimeMillis
    }

    override fun setSessionAttributes(sessionId: String?, pageId: String?, pageInstanceGuid: String?) {
        this.sessionId = sessionId
        this.pageId = pageId
        this.pageInstanceGuid = pageInstanceGuid
    }
}
