package com.salesforce.marketingcloud

/**
 * Stand-in for the push-and-inbox module's settings: the app's id and access token, and the
 * server URL (ending in "/") that registration and the inbox call.
 */
class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val marketingCloudServerUrl: String,
    val inboxEnabled: Boolean
) {
    class Builder {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var serverUrl: String? = null
        private var inboxEnabled = false

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }

        /** @throws IllegalArgumentException when the id, token or URL is missing or blank */
        fun build(): MarketingCloudConfig {
            val id = applicationId?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("applicationId is required")
            val token = accessToken?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("accessToken is required")
            val url = serverUrl?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("marketingCloudServerUrl is required")
            return MarketingCloudConfig(id, token, if (url.endsWith("/")) url else "$url/", inboxEnabled)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
