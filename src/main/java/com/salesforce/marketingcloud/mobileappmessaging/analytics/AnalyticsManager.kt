package com.salesforce.marketingcloud.mobileappmessaging.analytics

import androidx.annotation.Keep

/**
 * Controls whether analytics are processed by the SDK.
 */
@Keep
interface AnalyticsManager {

    /**
     * Compile-time constant, so callers get its text copied in at build time; changing the string
     * needs those callers rebuilt as well.
     */
    companion object {
        const val KEY_MAM_ANALYTICS_ENABLED = "MAMAnalyticsEnabled"
    }

    /**
     * Use this to manually disable analytics being processed by the SDK.
     *
     * NOTE: This will have precedence over the analytics being enabled in the configuration.
     * For example:
     *    - If analytics are enabled in the configuration and this method is not used, analytics
     *    will be processed.
     *    - If analytics are enabled in the configuration and this method is invoked, analytics
     *    will not be processed.
     */
    fun disableAnalytics()

    /**
     * Use this to manually enable analytics being processed by the SDK.
     *
     * NOTE: This will have precedence over the analytics being enabled in the configuration.
     * For example:
     *    - If analytics are not enabled in the configuration and this method is not used, analytics
     *    will not be processed.
     *    - If analytics are not enabled in the configuration and this method is invoked, analytics
     *    will be processed.
     */
    fun enableAnalytics()

    /**
     * Returns whether analytics are currently processed by the SDK.
     */
    fun areAnalyticsEnabled(): Boolean
}
