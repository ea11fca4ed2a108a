package com.seltatix.apps.NomNomStock.Views.Profile;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;

/**
 * The account screen's save, run off the main thread: sends the edited profile to the user
 * service, which keeps the answer as the session user.
 */
class UpdateProfileTask implements AsyncLoader.SyncBlock {
    private final User user;

    UpdateProfileTask(AccountSettingsActivity activity, User user) {
        this.user = user;
    }

    @Override
    public void run() throws Exception {
        UserService.sharedInstance().updateUser(user);
    }
}
