package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The account screen's binder's listener for the change-password row: opens the password screen.
 */
class PasswordClickListener extends DebouncingOnClickListener {
    private final AccountSettingsActivity target;

    PasswordClickListener(AccountSettingsActivity_ViewBinding binding, AccountSettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
