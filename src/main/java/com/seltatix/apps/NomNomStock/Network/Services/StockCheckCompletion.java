/*
 * Completion for changeStore that runs on the UI thread. It dismisses the loading dialog and then
 * lists the names the store transfer reported as unavailable, or refreshes the dashboard when
 * there are none.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import java.util.Arrays;

class StockCheckCompletion implements AsyncLoader.CompletionBlock {
    final String[] unavailableNames;
    final Activity activity;

    StockCheckCompletion(String[] unavailableNames, Activity activity) {
        this.unavailableNames = unavailableNames;
        this.activity = activity;
    }

    @Override
    public void run(Exception error) {
        LoadingDialog.dismiss();
        if (unavailableNames.length > 0) {
            // Arrays.toString adds brackets, so the names A and B show as "[A, B] no longer
            // available.", and tapping Okay then refreshes the dashboard.
            OrderStarter.showItemNotAvailableMessage(activity, Arrays.toString(unavailableNames), false);
        } else {
            OrderStarter.refreshDashboard(activity);
        }
    }
}
