/*
 * Handles the result of a forced logout: the loading dialog is dismissed on both outcomes. On
 * success a performedForceLogout flag is saved to shared preferences before the dashboard
 * navigates to login, and on failure the error is only logged and the user stays on the dashboard.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

class ForceLogoutCallback implements Callback<Void, AuthenticationException>  {
    final DashboardActivity dashboardActivity;

    ForceLogoutCallback(DashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onSuccess(Void payload) {
        LoadingDialog.dismiss();
        NomNomSharedPreferenceHandler.put("performedForceLogout", true);
        dashboardActivity.navigateToLogin();
    }

    @Override
    public void onFailure(final AuthenticationException error) {
        LoadingDialog.dismiss();
        ErrorLogger.logException(error);
    }
}
