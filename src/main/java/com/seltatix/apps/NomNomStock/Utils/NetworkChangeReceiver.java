/*
 * On each broadcast it receives, checks connectivity through NetworkManager, which also shows the
 * no-connection Toast when offline. When a connection is present, it starts a data download
 * through DataDownloadManager with false as the argument.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.R;

import logging.ErrorLogger;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean isConnected = NetworkManager.isConnected(context, context.getString(R.string.networkNoConnection));
        ErrorLogger.log("NetworkChangeReceiver %s %s", "IsConnected: %s",isConnected);
        if(isConnected)
            DataDownloadManager.startDownloadingData(false);


    }
}
