package com.seltatix.apps.NomNomStock.Managers;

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
    // all receivers will be added to this list. and it is used for unregistering all receivers at once.
    private static final ArrayList<WeakReference<BroadcastReceiver>> receiverRefs = new ArrayList<>();

    /*Remove reference of receiver from array*/
    private static void removeReceiverRef(BroadcastReceiver receiver) {
        if (receiver != null) {
             Iterator<WeakReference<BroadcastReceiver>> iter = receiverRefs.iterator();

            while (iter.hasNext()) {
                WeakReference<BroadcastReceiver> ref = iter.next();
                if (ref != null) {
                    BroadcastReceiver obj = ref.get();
                    // Drops every entry for this receiver, so one registered twice is fully
                    // removed. Entries whose receiver was already collected are removed too.
                    if (obj == null || obj == receiver) {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * This method validates the intent that if this is our intent which we want to validate
     */
    public static boolean isIntentActionEqual(Intent intent, String action) {
        // False when the intent or its action is null, so a null action argument never matches.
        return intent != null && intent.getAction() != null
                && intent.getAction().equals(action);
    }

    /**
     * Use this method to register any broadcast receiver
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String intentType) {
        if (receiver != null) {
            // Registering the same receiver again adds another entry. unRegisterReceiver removes
            // them all.
            receiverRefs.add(new WeakReference<>(receiver));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(intentType));
        }
    }

    /**
     * Use this method to register any broadcast receiver
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, NomNomNotificationTypes intentType) {
        if (receiver != null) {
            receiverRefs.add(new WeakReference<>(receiver));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(intentType.val));
        }
    }

    /**
     * Use this method to unregister any broadcast receiver
     */
    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver) {
        // The list entry is dropped first, then the receiver is unregistered with the broadcaster.
        removeReceiverRef(receiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Use this method to unregister all the receivers forcefully
     * don't use this until there is any edge case which you want to unregister all receivers
     */
    public static void unRegisterAllReceiversForceFully(Context context) {
        for (WeakReference<BroadcastReceiver> ref : receiverRefs) {
            if (ref != null) {
                BroadcastReceiver obj = ref.get();
                if (obj != null) {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(obj);
                }
            }
        }
        // Cleared after the loop, because clearing inside the for-each would throw
        // ConcurrentModificationException.
        receiverRefs.clear();
    }

    /**
     * Use this method to send a broadcast
     */
    public static void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Use this method to send a broadcast
     */
    public static void sendBroadcast(Context context, String action) {
        // The intent carries only the action, with no extras or component.
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(context, intent);
    }

    /**
     * Use this method to send a broadcast
     */
    public static void sendBroadcast(Context context, NomNomNotificationTypes nNotificationTypes) {
        Intent intent = new Intent(nNotificationTypes.val);
        sendBroadcast(context, intent);
    }
}
