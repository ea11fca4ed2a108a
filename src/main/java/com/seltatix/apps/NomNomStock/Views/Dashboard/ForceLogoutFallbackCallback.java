/*
 * Reacts to a forced-logout result with the same steps as ForceLogoutCallback: it clears the
 * loading dialog on both outcomes, records performedForceLogout as true and opens login on
 * success, and on failure logs the AuthenticationException without navigating anywhere.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

class ForceLogoutFallbackCallback implements Callback<Void, AuthenticationException> {
    final DashboardActivity dashboardActivity;

    ForceLogoutFallbackCallback(DashboardActivity dashboardActivity) {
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
