package com.salesforce.marketingcloud.pushfeature

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager

/** Stand-in for the push module's entry point; ready together with the push-and-inbox module. */
class PushFeature internal constructor(val pushMessageManager: PushMessageManager) {

    /** Receives the push feature once the module is ready. */
    fun interface ReadyListener {
        fun ready(pushFeature: PushFeature)
    }

    companion object {
        @JvmStatic
        fun requestSdk(listener: ReadyListener) = MarketingCloudSdk.requestSdk { sdk -> listener.ready(sdk.pushFeature) }
    }
}
