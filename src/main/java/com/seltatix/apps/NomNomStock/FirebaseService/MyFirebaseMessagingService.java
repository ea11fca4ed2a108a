/*
 * Receives Firebase Cloud Messaging pushes and routes them. Marketing Cloud pushes go to
 * PushMessageManager. Other messages carrying a notification title or body are posted as a local
 * notification that relaunches the app. Every message's data map is then passed to FlyBuyCore, and
 * new tokens go to FlyBuyCore and the log. onCreate creates the high-importance channel that
 * showNotification posts to, and both look up the same string resource id.
 */
package com.seltatix.apps.NomNomStock.FirebaseService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.pushfeature.PushFeature;
import com.seltatix.apps.NomNomStock.R;

import logging.ErrorLogger;

/*
* Service that receives Firebase Cloud Messaging pushes and shows them as notifications
*
*/
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static void showNotification(Context cx, String title, String text) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // NEW_TASK together with CLEAR_TASK starts the app in a fresh task, so any activities
        // already open are removed and the launcher activity runs again.
        Intent intent = cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // The request code is fixed. FLAG_UPDATE_CURRENT therefore reuses one pending intent and
        // refreshes it, and ONE_SHOT lets it fire only once. FLAG_IMMUTABLE is required when
        // targeting recent Android versions.
        PendingIntent contentIntent = PendingIntent.getActivity(cx, 8775, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(cx, cx.getString(R.string.default_notification_channel_id))
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.push_prod)
                        .setChannelId(cx.getString(R.string.default_notification_channel_id));
        NotificationManager mNotificationManager =
                (NotificationManager) cx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = mBuilder.build();
        // The notification id is fixed, so a new push replaces the one already shown instead of
        // stacking beside it.
        mNotificationManager.notify(8775, n);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on each service creation. Creating a channel whose id already exists does not reset
        // an importance the user has changed.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id), getResources().getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        ErrorLogger.logMessage("message received");
        try {
            if (PushMessageManager.isMarketingCloudPush(message)) {
                // The SDK is obtained asynchronously, so handleMessage runs later, once the SDK is
                // ready, and not inside this try block.
                PushFeature.requestSdk(pushFeature -> {
                    pushFeature.getPushMessageManager().handleMessage(message);
                });
            } else {
                // getTitle and getBody may return null. TextUtils.isEmpty treats null as empty, so
                // a data-only message without a notification payload posts nothing. A message is
                // shown when either its title or its body has text.
                String title = "";
                String body = "";
                if (message.getNotification() != null) {
                    title = message.getNotification().getTitle();
                    body = message.getNotification().getBody();
                }

                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
                    showNotification(getApplicationContext(), title, body);
                }
            }
        } catch (Exception e) {
            // Only a fixed message is logged, not the exception. Execution continues to the
            // FlyBuyCore call.
            ErrorLogger.logMessage("Notification Exception");
        }
        // Runs for every message, including Marketing Cloud ones. It sits outside the try, and its
        // error callback discards the error.
        FlyBuyCore.onMessageReceived(message.getData(), error -> null);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FlyBuyCore.onNewPushToken(token);
        ErrorLogger.logToken(token);
    }
}
