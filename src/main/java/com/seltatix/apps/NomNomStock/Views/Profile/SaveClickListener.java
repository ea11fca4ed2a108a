package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The account screen's binder's listener for the save button: checks the form and sends it.
 */
class SaveClickListener extends DebouncingOnClickListener {
    private final AccountSettingsActivity target;

    SaveClickListener(AccountSettingsActivity_ViewBinding binding, AccountSettingsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
