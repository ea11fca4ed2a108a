/*
 * Adds a fixed set of headers to every outgoing OkHttp request: JSON content negotiation, SDK and
 * layout-schema versions, OS and device data, app package and version, tag id, framework type and
 * UI locale. All values come from the PartnerAppConfig and locale given at construction. The two
 * mParticle version headers are added only when those config values are non-null.
 */
package com.raltetia.network

import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.utilities.Utils.stripNonAscii
import okhttp3.Interceptor
import okhttp3.Response

internal class RoktHeadersNetworkInterceptor(
    private val appConfig: PartnerAppConfig,
    private val locale: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            chain
                .request()
                .newBuilder()
        // addHeader appends rather than replaces. A header the request already carries with the
        // same name is therefore sent twice.
        return chain.proceed(
            request
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("rokt-sdk-version", appConfig.roktSdkVersion)
                .addHeader("rokt-layout-schema-version", appConfig.dcuiVersion)
                .addHeader("rokt-os-type", "Android")
                .addHeader("rokt-os-version", appConfig.osVersion)
                .addHeader("rokt-device-model", appConfig.deviceName.stripNonAscii())
                .addHeader("rokt-package-name", appConfig.clientPackageName)
                .addHeader("rokt-package-version", appConfig.appVersion.stripNonAscii())
                .addHeader("rokt-tag-id", appConfig.roktTagId)
                .addHeader("rokt-sdk-framework-type", appConfig.frameworkType)
                .apply {
                    // A null version means no header at all, not an empty one.
                    appConfig.mParticleSdkVersion?.let { addHeader("rokt-mparticle-sdk-version", it) }
                    appConfig.mParticleKitVersion?.let { addHeader("rokt-mparticle-kit-version", it) }
                }.addHeader("rokt-ui-locale", locale)
                .build(),
        )
    }
}
