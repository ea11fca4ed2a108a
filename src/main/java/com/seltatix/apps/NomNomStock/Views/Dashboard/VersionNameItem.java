/*
 * Supplies a list row that shows a fixed version label and a logout button. The row's holder runs
 * the logout flow, using the activity that bindView hands it. A click opens a yes/no alert.
 * Choosing yes shows a loading dialog and passes logoutUser and onLogoutError to AsyncLoader.
 * Choosing no dismisses the alert.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.BadgeManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import java.util.List;

import tb.a_2;
import tb.b_2;

public class VersionNameItem extends a_2<VersionNameItem, VersionNameItem.VersionHolder> {

    Activity activity;
    public VersionNameItem(Activity activity){
        this.activity=activity;
    }

    @Override
    public void bindView(VersionHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Set on each bind because the holder's constructor takes no activity. The logout path
        // needs it for strings, dialogs and navigation.
        holder.activity = activity;
        holder.versionText.setText("Version 4.8.0.2239");
    }

    @Override
    public VersionHolder getViewHolder(View v) {
        return new VersionHolder(v);
    }

    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_version_name;
    }

    public static class VersionHolder extends b_2 implements View.OnClickListener{

        private final TextView versionText;
        Activity activity;

        public VersionHolder(View view){
            super(view);
            versionText=view.findViewById(R.id.versionText);
            View logoutButton = view.findViewById(R.id.logoutButton);
            // Visibility is decided once, when the holder is created. A later login or logout does
            // not change it through this code, and the listener is attached either way.
            if (!UserService.sharedInstance().isUserAuthenticated())
                logoutButton.setVisibility(View.GONE);
            logoutButton.setOnClickListener(this);
        }

        /**
         * The analytics call runs only when a logged-in user exists, and it receives the encoded
         * email. Logout and clearing badge items happen regardless, and any exception is thrown on
         * to the caller.
         */
        private static void logoutUser() throws Exception {
            User activeUser = UserService.sharedInstance().getLoggedInUser();
            if (activeUser != null)
                Analytics.getInstance().trackLogout(NomNomUtils.encodedUserID(activeUser.getEmailAddress()), "");
            UserService.sharedInstance().logout();
            BadgeManager.getInstance().clearItems();
        }

        private void onLogoutError(Exception exception) {
            LoadingDialog.dismiss();
            // On the dashboard, this navigates to login in place. From any other activity, it
            // starts the dashboard and finishes the current one.
            if (activity instanceof DashboardActivity)
                ((DashboardActivity) activity).navigateToLogin();
            else {
                TransitionManager.startActivity(activity, DashboardActivity.class);
                activity.finish();
            }
        }

        private void onLogoutConfirmed(DialogInterface dialog, int which) {
            LoadingDialog.show(activity, activity.getString(R.string.logoutStatus));
            // logoutUser is static and reads no holder state. onLogoutError is bound to this
            // holder because it needs the holder's activity.
            AsyncLoader.load(VersionHolder::logoutUser, this::onLogoutError);
        }

        private static void onLogoutCancelled(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private void showLogoutConfirmation() {
            DialogInterface.OnClickListener onConfirm = (dialog, which) -> onLogoutConfirmed(dialog, which);
            DialogInterface.OnClickListener onCancel = (dialog, which) -> onLogoutCancelled(dialog, which);
            showLogoutAlert(activity, onConfirm, onCancel);
        }

        private void showLogoutAlert(Activity activity, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
            // Yes is bound to onConfirm and no to onCancel. The title comes from
            // logoutConfirmation, and the message is empty.
            NomNomAlertViewUtils.showAlert(activity, this.activity.getString(R.string.logoutConfirmation), "", this.activity.getString(R.string.confirmationYES), onConfirm, this.activity.getString(R.string.confirmationNO), onCancel, false);
        }

        @Override
        public void onClick(View view) {
            showLogoutConfirmation();
        }
    }
}
