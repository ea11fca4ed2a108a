package com.salesforce.marketingcloud.sfmcsdk.modules.mam

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

/** Stand-in for the SDK's configuration of the app-messaging module: the SDK starts it through init. */
abstract class MamModuleConfig(open val moduleApplicationId: String) {
    abstract fun init(context: Context, components: SFMCSdkComponents, listener: ModuleReadyListener)
    abstract fun notifyReady()
}
