/*
 * Runs a full data refresh as an IntentService, so onHandleIntent runs on a worker thread: it sets
 * up the app core and the user session, then starts a forced download round, and any exception is
 * only printed.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.app.IntentService;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;

public class DataDownloadService extends IntentService {

    public DataDownloadService() {
        super("DataDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            NomNomApplication.initializeNomNomCore(this);

            UserService.sharedInstance().initializeUserSession();

            // heavy network downloading...
            DataDownloadManager.startDownloadingData(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
