/*
 * Posts notifications from the SDK through NotificationManager, and both functions return without
 * posting when the post-notifications permission is missing. Tapping a campaign notification opens
 * the app's launch activity with extras that identify the campaign and, when present, the site and
 * beacon ids. Campaign notifications join one shared group, and each post recounts the active
 * campaign notifications to post or cancel a group summary. A general message goes to one fixed
 * tag and id, so each call replaces the message shown before it.
 */
package com.radiusnetworks.flybuy.sdk.notify.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyDrawableIds
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.NotifyResourceIds
import com.radiusnetworks.flybuy.sdk.notify.NotifyStrings
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.util.hasPostNotificationsPermissions

/**
 * Shows campaign notification.
 */
internal fun NotificationManager.showCampaignNotification(
    context: Context,
    campaign: Campaign,
    siteId: Int?,
    beaconMajor: Int?,
    beaconMinor: Int?
) {
    // When the permission is denied, nothing is posted and any existing group summary stays as it
    // is.
    if (!context.hasPostNotificationsPermissions()) {
        logd(true, "Cannot show notification. Permission denied!")
        return
    }
    logd(true, "Showing notification for campaign ${campaign.id}: siteId = $siteId")

    // A campaign without notification content returns after the log line, so no notification is
    // posted.
    val content = campaign.content?.notification ?: return

    // This is the package's launch intent, or null if it has none. NEW_TASK with CLEAR_TASK starts
    // the activity in a cleared task that receives these extras.
    val intent: Intent? = context.packageManager
        .getLaunchIntentForPackage(context.packageName)
        ?.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Optional ids that are null are left out of the extras. They are not stored as a
            // default value.
            putExtras(Bundle().apply {
                putString("message_source", "flybuy.notify.campaign")
                putInt("extra_notify_campaign_id", campaign.id)
                siteId?.let { putInt("extra_notify_site_id", it) }
                beaconMajor?.let { putInt("extra_notify_beacon_major", it) }
                beaconMinor?.let { putInt("extra_notify_beacon_minor", it) }
            })
        }

    // The campaign id is the request code, so each campaign keeps its own PendingIntent.
    // FLAG_UPDATE_CURRENT replaces the extras of an existing one, so posting the same campaign
    // again updates its site and beacon values.
    val pendingIntent: PendingIntent? =
        PendingIntent.getActivity(
            context,
            campaign.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    // Despite its name, this holds the built Notification. The group key lets the summary below
    // gather these notifications.
    val builder: Notification = NotificationCompat
        .Builder(
            context,
            "notification_channel_flybuy_notify"
        )
        .setSmallIcon(NotifyDrawableIds.drawableId)
        .setColor(
            ContextCompat.getColor(
                context,
                NotifyResourceIds.resourceId
            )
        )
        .setContentTitle(content.title)
        .setContentText(content.body)
        .setStyle(
            NotificationCompat
                .BigTextStyle()
                .bigText(content.body)
                .setBigContentTitle(content.title)
        )
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setWhen(System.currentTimeMillis())
        .setGroup("com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP")
        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_ALL)
        .build()

    // Tag plus campaign id means posting the same campaign again replaces its notification rather
    // than adding a second one.
    this.notify("flybuy_notify_campaign", campaign.id, builder)

    // A group summary is shown only while more than one campaign notification is active
    val activeNotifications: Array<out StatusBarNotification> = this.activeNotifications
    // Summaries carry FLAG_GROUP_SUMMARY, so excluding them counts only the individual campaign
    // notifications that are showing.
    val campaignActiveNotifications = activeNotifications.filter {
        it.notification.group == "com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP" &&
            (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
    }

    // For example, campaign 5 alone gives a size of 1 and no summary. Adding campaign 7 gives 2,
    // so the summary is posted. Posting campaign 5 again keeps the size at 1.
    if (campaignActiveNotifications.size > 1) {
        val summary = NotificationCompat
            .Builder(context, "notification_channel_flybuy_notify")
            .setContentTitle(context.getString(NotifyStrings.campaignGroupTitle))
            .setContentText(context.getString(NotifyStrings.campaignGroupText))
            .setSmallIcon(NotifyDrawableIds.drawableId)
            .setGroup("com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP")
            .setGroupSummary(true)
            .build()
        this.notify("flybuy_notify_campaign_group", NotifyManager.NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID, summary)
    } else {
        // This removes a summary left over once one or no campaign notifications remain. When no
        // summary exists, the call has no effect.
        this.cancel("flybuy_notify_campaign_group", NotifyManager.NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID)
    }
}

/**
 * Shows a message as a single notification without grouping.
 */
internal fun NotificationManager.showNotification(
        context: Context,
        siteId: String,
        notificationInfo: NotificationInfo
) {
    if (!context.hasPostNotificationsPermissions()) {
        logd(true, "Cannot show notification. Permission denied!")
        return
    }

    val intent: Intent? = context.packageManager
            .getLaunchIntentForPackage(context.packageName)?.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                val extrasBundle = Bundle()
                // Each data entry becomes a string extra. The two fixed keys are written
                // afterwards, so they overwrite data entries that use the same names.
                notificationInfo.data?.forEach {
                    extrasBundle.putString(it.key, it.value)
                }

                extrasBundle.putString("message_source", "flybuy.notify")
                extrasBundle.putString("extra_notify_site_id", siteId)

                putExtras(extrasBundle)
            }

    // Every call uses request code 0, so FLAG_UPDATE_CURRENT overwrites the extras of the previous
    // message's PendingIntent.
    val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // Unlike the campaign notification, this one sets no group and no defaults.
    val notification: Notification = NotificationCompat.Builder(context,
            "notification_channel_flybuy_notify")
            .setSmallIcon(NotifyDrawableIds.drawableId)
            .setColor(ContextCompat.getColor(context, NotifyResourceIds.resourceId))
            .setContentTitle(notificationInfo.title)
            .setContentText(notificationInfo.message)
            .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(notificationInfo.message)
                    .setBigContentTitle(notificationInfo.title))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setWhen(System.currentTimeMillis())
        .build()

    this.notify("flybuy_notify", NotifyManager.NOTIFICATION_ID_FLYBUY_NOTIFY, notification)
}
