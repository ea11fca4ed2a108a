package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The account screen's binder's listener for the notification-preferences row: opens the preferences screen.
 */
class NotificationClickListener extends DebouncingOnClickListener {
    private final AccountSettingsActivity target;

    NotificationClickListener(AccountSettingsActivity_ViewBinding binding, AccountSettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
