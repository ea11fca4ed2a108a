/*
 * Turns an event type plus module config into an SDK HTTP Request for one of three mobile-app
 * messaging endpoints. Each constant fixes the HTTP method, the path, the content type and a
 * default rate limit. toRequest replaces a null rate limit or name with the constant's defaults
 * and hands off to createRequest. createRequest builds the URL, sets the method, body, name and
 * tag, sets the rate limit only when it is positive, then adds the standard headers followed by
 * the caller's headers.
 */
package com.salesforce.marketingcloud.mobileappmessaging.http

import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

internal enum class MAMRequests(
    val method: String,
    val path: String,
    val contentType: String = "application/json",
    val acceptType: String = "application/json",
    val defaultRateLimit: Long = 0
) {

    /**
     * REGISTRATION is the only constant with a nonzero default rate limit (60); ENGAGEMENT and
     * BILLING default to 0, which createRequest treats as no rate limit.
     */
    REGISTRATION(
        method = "POST",
        path = "/events/register",
        defaultRateLimit = 60
    ),
    ENGAGEMENT(
        method = "POST",
        path = "/events/engagement"
    ),
    BILLING(
        method = "POST",
        path = "/events/billing"
    );

    companion object {
        const val TAG = "MAMRequests"
        
        // Header names
        private const val HEADER_TENANT_ID = "x-sfdc-tenant-id"
        private const val HEADER_APP_ID = "x-sfdc-mobile-app-id"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val BEARER_TOKEN_FORMAT = "Bearer %s"
        
        // Default request names
        private const val DEFAULT_REGISTRATION_NAME = "RegistrationRequest"
        private const val DEFAULT_ENGAGEMENT_NAME = "EngagementRequest"
        private const val DEFAULT_BILLING_NAME = "BillingRequest"
    }
    
    private fun addStandardHeaders(
        builder: Request.Builder,
        config: MobileAppMessagingConfig
    ) {
        builder.addOrReplaceHeader(HEADER_TENANT_ID, config.tenantId)
        builder.addOrReplaceHeader(HEADER_APP_ID, config.moduleApplicationId)
        // The access token is inserted into "Bearer %s", so token "abc" yields the header value
        // "Bearer abc".
        builder.addOrReplaceHeader(HEADER_AUTHORIZATION, String.format(BEARER_TOKEN_FORMAT, config.accessToken))
        builder.addOrReplaceHeader(HEADER_CONTENT_TYPE, contentType)
    }
    
    private fun buildUrl(config: MobileAppMessagingConfig): String {
        // No slash is added between endpointUrl and "platform", so endpointUrl must already end
        // with "/"; for example "E/" with BILLING gives
        // "E/platform/messaging/mobileapp/v1/events/billing".
        return "${config.endpointUrl}platform/messaging/mobileapp/v1$path"
    }
    
    private fun createRequest(
        config: MobileAppMessagingConfig,
        requestBody: String,
        rateLimit: Long,
        requestName: String,
        additionalHeaders: Map<String, String>,
        tag: String?
    ): Request {
        val url = buildUrl(config)
        SdkLogger.MAM.d(TAG) { "Creating $name request to: $url" }
        
        val builder = Request.Builder()
            .method(method)
            .url(url)
            .requestBody(requestBody)
            .name(requestName)
            .tag(tag)
        
        // The rate limit is set on the builder only when positive; zero or a negative value leaves
        // it unset.
        if (rateLimit > 0) {
            builder.rateLimit(rateLimit)
        }
        
        // Standard headers are added before additionalHeaders, so a caller header with the same
        // name, including Authorization or Content-Type, is applied last.
        addStandardHeaders(builder, config)
        
        // Add additional headers
        additionalHeaders.forEach { (key, value) ->
            builder.addOrReplaceHeader(key, value)
        }
        
        return builder.build()
    }
    
    private fun getDefaultRequestName(): String {
        // This when is an exhaustive expression over the constants, so adding a constant will not
        // compile until it is given a default name here.
        return when (this) {
            REGISTRATION -> DEFAULT_REGISTRATION_NAME
            ENGAGEMENT -> DEFAULT_ENGAGEMENT_NAME
            BILLING -> DEFAULT_BILLING_NAME
        }
    }
    
    /**
     * Creates a Request with standard headers and rate limiting.
     * 
     * @param config The module configuration
     * @param requestBody The JSON request body
     * @param additionalHeaders Optional additional headers to add
     * @param rateLimit Rate limit (defaults to enum's default)
     * @param requestName Custom request name (defaults to enum's default)
     * @param tag Optional tag for the request
     * @return Configured Request object
     */
    fun toRequest(
        config: MobileAppMessagingConfig,
        requestBody: String,
        additionalHeaders: Map<String, String> = emptyMap(),
        rateLimit: Long? = null,
        requestName: String? = null,
        tag: String? = null
    ): Request {
        // Example: REGISTRATION.toRequest(config, body) gets rate limit 60 and name
        // "RegistrationRequest". Passing rateLimit = 0 instead leaves the rate limit unset.
        return createRequest(
            config = config,
            requestBody = requestBody,
            rateLimit = rateLimit ?: defaultRateLimit,
            requestName = requestName ?: getDefaultRequestName(),
            additionalHeaders = additionalHeaders,
            tag = tag
        )
    }
}
