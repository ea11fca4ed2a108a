/*
 * Wraps LocalBroadcastManager for in-app broadcasts and keeps a static list of weak references to
 * registered receivers, so all of them can be unregistered at once without the list keeping them
 * alive. Registering adds an entry to the list and to LocalBroadcastManager. unRegisterReceiver
 * removes the receiver from both, and unRegisterAllReceiversForceFully walks the list and then
 * empties it. Actions come either as plain strings or from NomNomNotificationTypes.val.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NomNomNotificationManager {

    // region Variables
    private static ArrayList<WeakReference> receivers = new ArrayList<>();
    // endregion

    // region Internal Functions
    // Drops cleared references and the given receiver from the tracked list.
    private static void purgeReceiver(BroadcastReceiver receiver) {

        // A null receiver returns early and leaves the list untouched.
        if (receiver == null) return;

        Iterator<WeakReference> itr = receivers.iterator();
        WeakReference ref;
        BroadcastReceiver trackedReceiver;
        while (itr.hasNext()) {
            ref = itr.next();
            if (ref == null) continue;

            trackedReceiver = (BroadcastReceiver) ref.get();
            // Entries whose receiver is alive and different are kept, while entries for this
            // receiver and cleared entries are removed. For example, [A, cleared, B] purged of A
            // leaves [B]. A receiver registered twice loses both entries.
            if (trackedReceiver != null && trackedReceiver != receiver) {
                continue;
            }
            itr.remove();
        }
    }
    // endregion

    // region Functions
    public static boolean isIntentActionEqual(Intent intent, String action) {

        // A null intent or action gives false. Otherwise the result is a plain string equality
        // check.
        if (intent == null || intent.getAction() == null) return false;

        return intent.getAction().equals(action);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, NomNomNotificationTypes action) {
        // Each call adds a new entry, even for a receiver already in the list, and a null receiver
        // registers nothing.
        if (receiver == null) return;

        receivers.add(new WeakReference<>(receiver));
        // The filter matches only intents whose action equals action.val.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(action.val));
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        if (receiver == null) return;

        receivers.add(new WeakReference<>(receiver));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(action));
    }

    public static void unRegisterAllReceiversForceFully(Context context) {

        BroadcastReceiver receiver;
        for (WeakReference ref : receivers) {

            if (ref == null) continue;
            receiver = (BroadcastReceiver) ref.get();

            // Receivers that have been garbage collected are skipped, and clear() then drops their
            // entries too.
            if (receiver == null) continue;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        receivers.clear();
    }

    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver) {

        // Unregisters from LocalBroadcastManager even when the receiver was never tracked here.
        purgeReceiver(receiver);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendBroadcast(Context context, NomNomNotificationTypes type) {

        // The intent carries only the action type.val, with no extras.
        Intent data = new Intent(type.val);
        LocalBroadcastManager.getInstance(context).

                sendBroadcast(data);
    }

    public static void sendBroadcast(Context context, Intent data) {

        LocalBroadcastManager.getInstance(context).

                sendBroadcast(data);
    }

    public static void sendBroadcast(Context context, String action) {

        // Sets only the action, then delegates to the Intent overload.
        Intent data = new Intent();
        data.setAction(action);
        sendBroadcast(context, data);
    }
    // endregion
}
