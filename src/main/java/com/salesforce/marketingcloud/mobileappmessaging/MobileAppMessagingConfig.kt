package com.salesforce.marketingcloud.mobileappmessaging

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.mam.MamModuleConfig

/**
 * Configuration class for MobileAppMessaging SDK integration.
 *
 * This class encapsulates all the configuration needed to integrate with SFMC Mobile App Messaging.
 * It implements [MamModuleConfig] to work with the SFMC SDK module system.
 *
 * Usage:
 * Java:
 *
 *
 * MobileAppMessagingConfig config = MobileAppMessagingConfig.builder()
 * .moduleApplicationId("{YOUR_MODULE_APPLICATION_ID}")
 * .tenantId("{YOUR_TENANT_ID}")
 * .accessToken("{YOUR_ACCESS_TOKEN}")
 * .endpointUrl("{YOUR_ENDPOINT_URL}")
 * .build();
 *
 *
 * Kotlin:
 *
 *
 * val config = MobileAppMessagingConfig.build {
 * moduleApplicationId("{YOUR_MODULE_APPLICATION_ID}")
 * tenantId("{YOUR_TENANT_ID}")
 * accessToken("{YOUR_ACCESS_TOKEN}")
 * endpointUrl("{YOUR_ENDPOINT_URL}")
 * }
 *
 */
data class MobileAppMessagingConfig private constructor(
    override val moduleApplicationId: String,
    val tenantId: String,
    val accessToken: String,
    val endpointUrl: String,
    val analyticsEnabled: Boolean
) : MamModuleConfig(moduleApplicationId){

    // Internal properties set during initialization
    internal lateinit var context: Context
    /**
     * Set by init(), not the constructor, so they take no part in the data class equals, hashCode,
     * copy or toString. Reading any of them before init() throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var appName: String
    internal lateinit var appVersionName: String
    internal lateinit var appPackageName: String

    companion object {
        /**
         * Creates a config instance using a DSL-style builder.
         *
         * Java:
         * <pre>
         * MobileAppMessagingConfig config = MobileAppMessagingConfig.builder()
         * .moduleApplicationId("{YOUR_MODULE_APPLICATION_ID}")
         * .tenantId("{YOUR_TENANT_ID}")
         * .accessToken("{YOUR_ACCESS_TOKEN}")
         * .endpointUrl("{YOUR_ENDPOINT_URL}")
         * .build();
         * </pre>
         *
         * Kotlin:
         * <pre>
         * val config = MobileAppMessagingConfig.build {
         * moduleApplicationId("{YOUR_MODULE_APPLICATION_ID}")
         * tenantId("{YOUR_TENANT_ID}")
         * accessToken("{YOUR_ACCESS_TOKEN}")
         * endpointUrl("{YOUR_ENDPOINT_URL}")
         * }
         * </pre>
         */
        @JvmStatic
        fun build(block: Builder.() -> Unit): MobileAppMessagingConfig {
            // The block runs against a fresh Builder, and build() then validates it. A missing or
            // blank required field throws IllegalArgumentException here.
            return Builder().apply(block).build()
        }

        /**
         * Creates a new builder instance for Java interoperability.
         * Use this for fluent builder pattern in Java.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Builder for creating [MobileAppMessagingConfig] instances.
     * Provides a fluent API for Java compatibility and DSL usage in Kotlin.
     */
    class Builder {
        private var moduleApplicationId: String? = null
        private var tenantId: String? = null
        private var accessToken: String? = null
        private var endpointUrl: String? = null
        /**
         * Only optional field. Leaving it unset gives false.
         */
        private var analyticsEnabled: Boolean = false

        /**
         * Sets the module application ID.
         */
        fun moduleApplicationId(moduleApplicationId: String) = apply {
            this.moduleApplicationId = moduleApplicationId
        }

        /**
         * Sets the tenant ID.
         */
        fun tenantId(tenantId: String) = apply {
            this.tenantId = tenantId
        }

        /**
         * Sets the access token.
         */
        fun accessToken(accessToken: String) = apply {
            this.accessToken = accessToken
        }

        /**
         * Sets the endpoint URL.
         */
        fun endpointUrl(endpointUrl: String) = apply {
            this.endpointUrl = endpointUrl
        }

        /**
         * Enables or disables analytics. Defaults to false.
         */
        fun analyticsEnabled(analyticsEnabled: Boolean) = apply {
            this.analyticsEnabled = analyticsEnabled
        }

        /**
         * Builds the [MobileAppMessagingConfig] instance.
         * @throws IllegalArgumentException if required fields are missing or any field is blank
         */
        fun build(): MobileAppMessagingConfig {
            // Each required field is checked first for null, then for blank, in declaration order,
            // so the first failure decides the message. A whitespace-only value such as "  "
            // counts as blank and is rejected.
            val validModuleApplicationId = moduleApplicationId
                ?: throw IllegalArgumentException("moduleApplicationId is required")
            require(validModuleApplicationId.isNotBlank()) { "moduleApplicationId cannot be blank" }

            val validTenantId = tenantId
                ?: throw IllegalArgumentException("tenantId is required")
            require(validTenantId.isNotBlank()) { "tenantId cannot be blank" }

            val validAccessToken = accessToken
                ?: throw IllegalArgumentException("accessToken is required")
            require(validAccessToken.isNotBlank()) { "accessToken cannot be blank" }

            val validEndpointUrl = endpointUrl
                ?: throw IllegalArgumentException("endpointUrl is required")
            require(validEndpointUrl.isNotBlank()) { "endpointUrl cannot be blank" }

            return MobileAppMessagingConfig(
                moduleApplicationId = validModuleApplicationId,
                tenantId = validTenantId,
                accessToken = validAccessToken,
                endpointUrl = validEndpointUrl,
                analyticsEnabled = analyticsEnabled
            )
        }
    }

    override fun init(
        context: Context,
        components: SFMCSdkComponents,
        listener: ModuleReadyListener
    ) {
        // Fills the app fields before this config is passed to MobileAppMessaging.init, so they
        // are already set if read during that call.
        updateApplicationInfo(context)

        this.context = context

        MobileAppMessaging.init(context, this, components) { status ->
            if (status.isUsable) {
                SdkLogger.MAM.d("MobileAppMessagingConfig") { "MobileAppMessaging initialized successfully" }
                // listener.ready is called only when the status is usable and an instance exists.
                // Otherwise the listener is never notified.
                MobileAppMessaging.instance?.let {
                    listener.ready(it)
                }
            } else {
                // On failure the listener is not called at all; the only trace is this log line.
                SdkLogger.MAM.e("MobileAppMessagingConfig") { "MobileAppMessaging initialization failed: ${status.unrecoverableException?.message}" }
            }
        }
    }

    override fun notifyReady() {
        MobileAppMessaging.notifyReady()
    }

    private fun updateApplicationInfo(context: Context) {
        // MAM automatically determines the package name for your app
        appPackageName = context.packageName
        // Example: versionName "1.2" and versionCode 7 give "1.2 : 7". A null versionName gives
        // "null : 7", and any lookup failure gives the literal string "null".
        appVersionName = try {
            val packageInfo = context.packageManager.getPackageInfo(appPackageName, 0)
            String.format("%s : %s", packageInfo.versionName, packageInfo.versionCode)
        } catch (e: Exception) {
            "null"
        }
        // Any failure reading the label falls back to the literal string "null" rather than
        // leaving the field uninitialized.
        appName = try {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (e: Exception) {
            "null"
        }
    }
}
