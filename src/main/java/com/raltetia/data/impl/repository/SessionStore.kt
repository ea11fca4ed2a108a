/*
 * Keeps a session id with an expiry time and a usage count in memory and mirrors them to
 * preferences, scoped to one tag id. On creation it loads the stored values only if the stored tag
 * matches, and otherwise wipes them. A session is active while the current time is before its
 * expiry and it has been used fewer than 50 times for layout requests. Each active read pushes the
 * expiry forward by the configured client timeout.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider

internal class SessionStore(
    private val timeProvider: TimeProvider,
    private val sdkConfig: RoktSdkConfig,
    private val preferenceUtil: PreferenceUtil,
    private val roktTagId: String,
) {
    /**
     * Long.MIN_VALUE keeps isSessionActive false until updateLastSeen sets a real expiry.
     */
    private var sessionExpirationTime: Long = Long.MIN_VALUE
    private var currentSession: String? = null
    private var sessionUsageCount: Int = 0

    init {
        val tagId = preferenceUtil.getString("ROKT_TAG_ID")

        if (tagId == roktTagId) {
            sessionExpirationTime = preferenceUtil.getLong("ROKT_SESSION_EXPIRATION_TIME")
            currentSession = preferenceUtil.getString("ROKT_SESSION_ID")
            // The count is stored as a Long and narrowed to Int here.
            sessionUsageCount = preferenceUtil.getLong("ROKT_SESSION_USAGE_COUNT").toInt()
        } else {
            clearSession()
        }
    }

    private fun clearSession() {
        currentSession = null
        sessionExpirationTime = Long.MIN_VALUE

        preferenceUtil.removeKey("ROKT_TAG_ID")
        preferenceUtil.removeKey("ROKT_SESSION_ID")
        preferenceUtil.removeKey("ROKT_SESSION_EXPIRATION_TIME")
        preferenceUtil.removeKey("ROKT_SESSION_USAGE_COUNT")
    }

    private fun isSessionActive(): Boolean {
        return timeProvider.currentTimeMillis < sessionExpirationTime &&
            sessionUsageCount < 50
    }

    private fun updateLastSeen() {
        val now = timeProvider.currentTimeMillis
        val clientSessionTimeoutMilliseconds = sdkConfig.clientSessionTimeoutMilliseconds
        val sessionExpirationTime = now + clientSessionTimeoutMilliseconds

        this.sessionExpirationTime = sessionExpirationTime
        preferenceUtil.saveLong("ROKT_SESSION_EXPIRATION_TIME", sessionExpirationTime)
    }

    fun getCurrentSessionIdForLayoutRequest(): String? {
        val isSessionActive = isSessionActive()

        // Each active call counts one use and extends the expiry. With the count at 49, the call
        // returns the id and raises the count to 50, so the next call finds the session inactive,
        // clears it and returns null.
        return if (isSessionActive) {
            updateLastSeen()
            sessionUsageCount++
            preferenceUtil.saveLong("ROKT_SESSION_USAGE_COUNT", sessionUsageCount.toLong())
            currentSession
        } else {
            clearSession()
            return null
        }
    }

    fun getSavedSession(): String? {
        // Unlike the layout path, this neither counts a use nor clears an inactive session, so it
        // returns whatever id is held.
        if (isSessionActive()) {
            updateLastSeen()
        }

        return currentSession
    }

    fun updateSession(session: String) {
        currentSession = session
        sessionUsageCount = 0
        preferenceUtil.apply {
            saveLong("ROKT_SESSION_USAGE_COUNT", 0L)
            saveString("ROKT_SESSION_ID", session)
            saveString("ROKT_TAG_ID", roktTagId)
        }
        // Setting the expiry last gives the new session a full timeout starting now.
        updateLastSeen()
    }
}
