// Stand-in for the pickup SDK's entry point (outside code that no registry serves). It keeps
// the SDK's state in memory and reaches the server through FlyBuyApi.
package com.radiusnetworks.flybuy.sdk

import android.content.Context
import android.util.Log
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.LocationPermissionState
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.push.toPushData
import com.radiusnetworks.flybuy.sdk.data.push.toPushMessagePayload
import com.radiusnetworks.flybuy.sdk.manager.ConfigManager
import com.radiusnetworks.flybuy.sdk.manager.CustomerManager
import com.radiusnetworks.flybuy.sdk.manager.OrdersManager
import com.radiusnetworks.flybuy.sdk.manager.SitesManager
import com.radiusnetworks.flybuy.sdk.sync.SyncScheduler
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import com.radiusnetworks.flybuy.sdk.util.hasFineLocationPermission
import java.util.UUID

/**
 * Entry point of the pickup SDK.
 */
object FlyBuyCore {
    @JvmField val config = ConfigManager()
    @JvmField val sites = SitesManager()
    @JvmField val customer = CustomerManager()
    @JvmField val orders = OrdersManager()
    @JvmField val crashManager = CrashManager()
    @JvmField val configOptions = ConfigOptions()
    @JvmField val appInstanceID: UUID = UUID.randomUUID()

    lateinit var applicationContext: Context
        private set
    var lastLocationPermissionState: LocationPermissionState? = null

    /**
     * Sets up the SDK for the app: baseUrl is the pickup server, appToken the app's key. Fetches the
     * app configuration and schedules its periodic sync.
     */
    @JvmStatic
    fun configure(context: Context, appToken: String, baseUrl: String) {
        applicationContext = context.applicationContext
        FlyBuyApi.appToken = appToken
        FlyBuyApi.baseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        sites.configure(applicationContext)
        config.fetch(null)
        SyncScheduler(applicationContext).enqueueConfigSync()
    }

    /**
     * Hands a push's data to the SDK: order pushes update the order, background-sync pushes
     * refetch the configuration.
     */
    @JvmStatic
    fun onMessageReceived(data: Map<String, String>, callback: ((SdkError?) -> Unit)?) {
        val payload = data.toPushMessagePayload()
        if (payload?.messageType == "background_sync") {
            config.fetch(FlybuyPushData(payload.messageType, data["force_sync_notify_campaigns"] == "true"), callback)
            return
        }
        data.toPushData()?.let { push -> orders.onPush(push) }
        callback?.invoke(null)
    }

    /**
     * Keeps the device's push token for the orders it creates.
     */
    @JvmStatic
    fun onNewPushToken(token: String) {
        FlyBuyApi.pushToken = token
    }

    /**
     * What the app may do with the location now.
     */
    fun currentLocationPermissionState(): LocationPermissionState = when {
        applicationContext.hasFineAndBackgroundLocationPermissions() -> LocationPermissionState.ALWAYS
        applicationContext.hasFineLocationPermission() -> LocationPermissionState.WHEN_IN_USE
        else -> LocationPermissionState.DENIED
    }

    /**
     * Reports failures of SDK calls; the stand-in logs them.
     */
    class CrashManager {
        fun reportCrash(exception: Exception) {
            Log.e("PickupSdk", "SDK failure", exception)
        }
    }

    /**
     * Options the app sets before use.
     */
    class ConfigOptions {
        var deferredLocationTrackingEnabled: Boolean = false
    }
}
