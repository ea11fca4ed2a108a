package com.seltatix.apps.NomNomStock.Views.Profile;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

/**
 * Ends the account screen's save on the main thread: a failure shows its alert and lets the member
 * save again; a success tells the other screens the account changed and closes the screen.
 */
class ProfileUpdateCallback implements AsyncLoader.CompletionBlock {
    private final AccountSettingsActivity activity;

    ProfileUpdateCallback(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(activity, exception);
            activity.setSaveEnabled(true);
        } else {
            NomNomNotificationManager.sendBroadcast(activity, activity.getString(R.string.broadcastAccountUpdated));
            activity.finish();
        }
    }
}
