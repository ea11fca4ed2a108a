package com.salesforce.marketingcloud.messages.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.pushmodels.MessageIdUpdatedEvent
import com.salesforce.marketingcloud.pushmodels.NotificationMessageAccessor
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushNotificationErrorEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.pushmodels.asNotificationDisplayedEvent
import com.salesforce.marketingcloud.pushmodels.asPushReceivedEvent
import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

/**
 * Stand-in for the push module's message handling. A marketing push carries origin=marketing in
 * its data; handleMessage parses it, publishes it as received, and shows it while push is on.
 */
class PushMessageManager internal constructor(
    private val context: Context,
    components: SFMCSdkComponents
) {
    private val prefs = components.getStorageManager().getSecurePrefs("push")

    fun isPushEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, true)

    fun enablePush() = setPushEnabled(true)

    fun disablePush() = setPushEnabled(false)

    private fun setPushEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        publishPushCapability()
    }

    /** Publishes whether push is on and the system lets the app notify. */
    fun publishPushCapability() {
        SFMCSdk.track(PushCapabilityEvent(isPushEnabled(), NotificationManagerCompat.from(context).areNotificationsEnabled()))
    }

    fun setPushToken(token: String) {
        SFMCSdk.track(PushTokenRefreshedEvent(token))
    }

    fun handleMessage(message: RemoteMessage): Boolean = handleMessage(message.data)

    /** @return true when the data was a marketing push that parsed */
    fun handleMessage(data: Map<String, String>): Boolean {
        if (!isMarketingCloudPush(data)) return false
        val message = try {
            NotificationMessageAccessor.fromPushData(data)
        } catch (e: PushException) {
            SdkLogger.Push.w(TAG) { "Marketing push not handled: ${e.message}" }
            SFMCSdk.track(PushNotificationErrorEvent(e, data[KEY_MESSAGE_ID] ?: ""))
            return false
        }
        val now = System.currentTimeMillis()
        SFMCSdk.track(
            message.asPushReceivedEvent(
                receivedTimestamp = now,
                sentTimestamp = message.sentTimestamp ?: now,
                messageType = message.messageType,
                pushData = data
            )
        )
        if (isPushEnabled()) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
            }
            val notificationId = message.id.hashCode()
            // This stub's notification sets no content intent, so tapping it only dismisses it,
            // unlike the real push module, which opens the app by default when a notification is
            // tapped.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.alert)
                .setAutoCancel(true)
                .build()
            manager.notify(notificationId, notification)
            NotificationMessageAccessor.notificationId(message, notificationId)
            SFMCSdk.track(message.asNotificationDisplayedEvent(), MessageIdUpdatedEvent(message.id, notificationId))
        }
        return true
    }

    companion object {
        private const val TAG = "PushMessageManager"
        private const val KEY_ENABLED = "push_enabled"
        private const val KEY_MESSAGE_ID = "messageId"
        const val KEY_ORIGIN = "origin"
        const val ORIGIN_MARKETING = "marketing"
        const val CHANNEL_ID = "marketing"
        private const val CHANNEL_NAME = "Offers and news"

        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage?): Boolean = message != null && isMarketingCloudPush(message.data)

        /**
         * This stub recognises a marketing push only by origin=marketing in the data, unlike the
         * real push module, which looks for its own sender key in the payload.
         */
        @JvmStatic
        fun isMarketingCloudPush(data: Map<String, String>?): Boolean = data?.get(KEY_ORIGIN) == ORIGIN_MARKETING
    }
}
