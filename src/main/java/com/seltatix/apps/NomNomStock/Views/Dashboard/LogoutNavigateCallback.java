/*
 * Ends an ordinary logout: the loading dialog closes on success and on failure, success opens the
 * login screen, and failure only logs the AuthenticationException. Unlike the force-logout
 * callbacks it writes no performedForceLogout flag to preferences.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

class LogoutNavigateCallback implements Callback<Void, AuthenticationException> {
    final DashboardActivity dashboardActivity;

     LogoutNavigateCallback(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onSuccess(Void payload) {
        LoadingDialog.dismiss();
        dashboardActivity.navigateToLogin();
    }

    @Override
    public void onFailure(final AuthenticationException error) {
        // Failure also dismisses the loading dialog.
        LoadingDialog.dismiss();
        ErrorLogger.logException(error);
    }
}
