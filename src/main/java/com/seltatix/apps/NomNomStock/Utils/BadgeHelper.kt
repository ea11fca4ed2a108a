/*
 * Shows the unread-inbox count as one notification on its own channel, so launchers that badge
 * from notifications display it. createChannel must run before updateBadge on Android 8 and later,
 * because a notification posted to a missing channel is not shown. updateBadge and clearBadge
 * share one fixed notification ID, so each update replaces the previous one.
 */
package com.seltatix.apps.NomNomStock.Utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.seltatix.apps.NomNomStock.R

object BadgeHelper {

    fun updateBadge(context: Context, count: Int) {
        // On Android 13 and later, without POST_NOTIFICATIONS it returns silently and the badge
        // stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission not granted
                return
            }
        }

        // The channel ID must match the one in createChannel. A count of 0 still posts a
        // notification that reads "0 unread messages".
        val notification: Notification = NotificationCompat.Builder(context, "inbox_badge_channel")
            .setSmallIcon(R.drawable.push_prod)
            .setContentTitle("Inbox")
            .setContentText("You have $count unread messages")
            .setNumber(count)
            .setAutoCancel(true)
            .build()

        NotificationManagerCompat.from(context).notify(999, notification) // 999 = fixed ID for badge updates
    }

    fun clearBadge(context: Context) {
        NotificationManagerCompat.from(context).cancel(999)
    }

    fun createChannel(context: Context) {
        val channel = NotificationChannel(
            "inbox_badge_channel",
            "Inbox Badge",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Badges are shown only for channels that allow it.
        channel.setShowBadge(true)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

}
