/*
 * Mutable SDK settings: an initialization state that starts as failed, timeouts, and feature flags
 * that combine a fixed local map with remotely filled values.
 */
package com.raltetia.core.models

class RoktSdkConfig {

    @Volatile
    var initState: InitState = InitState.INIT_FAILED

    var defaultLaunchDelayMilliseconds = 5000

    var clientTimeoutMilliseconds = 5000

    var clientSessionTimeoutMilliseconds = 1800000 // 30 minutes

    val localFeatureFlags = mapOf(
        "time-on-site" to false,
        "mobile-sdk-use-timings-api" to true,
        "mobile-sdk-use-sdk-cache" to true,
        "mobile-sdk-use-temporary-font-cache" to false
    )

    val remoteFeatureFlags: MutableMap<String, Boolean> = mutableMapOf()

    fun isFeatureFlagEnabled(key: String): Boolean {
        // A flag explicitly disabled locally overrides the remote value
        if (localFeatureFlags[key] == false) return false
        // Local true or absent defers to remote; e.g. time-on-site always returns false, and
        // unknown keys need remote true.
        return remoteFeatureFlags[key] == true
    }
}
