package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.mam.MamModuleConfig

/** Stand-in for the SDK's list of modules to start: push and inbox, and app messaging. */
class SFMCSdkModuleConfig private constructor(
    val pushModuleConfig: MarketingCloudConfig?,
    val mamModuleConfig: MamModuleConfig?
) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
        var mamModuleConfig: MamModuleConfig? = null

        fun build() = SFMCSdkModuleConfig(pushModuleConfig, mamModuleConfig)
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
