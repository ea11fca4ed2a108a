/*
 * Reports whether the active network uses Wi-Fi or cellular transport, and shows the given message
 * as a Toast whenever it does not.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

public class NetworkManager {


    /**
     * Shared across all calls and reset at the start of each one, so it only holds the most recent
     * result.
     */
    private static boolean connected = false;

    @SuppressLint("MissingPermission")
    public static boolean isConnected(Context context,String showMessage) {

        // cm.getActiveNetwork() requires API level 23 or later. The SuppressLint annotation
        // silences the lint check for ACCESS_NETWORK_STATE, which the manifest must still declare.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connected = false;
        Network network = cm.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            if (nc != null) {
                // Check for Wi-Fi and cellular...
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    connected = true;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    connected = true;
                }
            }
        }
        // The Toast appears on every call that finds no connection, including calls from the
        // broadcast receiver.
        if (!connected)
            Toast.makeText(context, showMessage, Toast.LENGTH_SHORT).show();

        return connected;
    }
}
