/*
 * Handles pushes through GcmListenerService. Every message that arrives with a data bundle
 * schedules a start of DataDownloadService through AsyncLoader. If the bundle's "payload" string
 * is non-empty, it also posts a notification showing that text under the app's notification title.
 * Tapping the notification opens SplashActivity with an isPushNotification extra. The channel used
 * is the same resource id that MyFirebaseMessagingService creates, and it is created here too
 * before posting.
 */
package com.seltatix.apps.NomNomStock.GCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Views.Splash.SplashActivity;

import logging.ErrorLogger;

public class PushNotificationService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        if (data != null) {
            // payload may be null. The call below still runs, so the download service starts even
            // when no notification is shown.
            String payload = data.getString("payload");
            ErrorLogger.setTag("GCMClientManager");
            ErrorLogger.logInfo(payload+"     Data: "+data);
            showPushNotification(payload);
        }
    }

    private void showPushNotification(final String message) {
        // The service start is queued on the UI thread whatever the message content is, and the
        // error argument is ignored.
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                Intent intent = new Intent(PushNotificationService.this, DataDownloadService.class);
                startService(intent);
            }
        });

        if (message != null && !message.isEmpty()) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("isPushNotification", true);
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity at the top of the stack,
            // delivering the intent to it instead of creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 with UPDATE_CURRENT means each push overwrites the extras of the same
            // pending intent, and ONE_SHOT lets it fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                    .setSmallIcon(R.drawable.push_prod)
                    .setContentTitle(getString(R.string.notificationTitle))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. Below that, the channel id passed to
            // the builder has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                        getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // The id is fixed, so each push replaces the previous notification from this service.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
