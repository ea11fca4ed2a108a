package com.seltatix.apps.NomNomStock.session;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.Constants;

/**
 * The signed-in session as the older screens see it: whether someone is signed in, who, and the
 * announcement that a session has just started. The session itself lives in UserService.
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return UserService.sharedInstance().isUserAuthenticated();
    }

    /**
     * A copy of the session user, or null when nobody is signed in.
     */
    public User getCurrentUser() {
        return UserService.sharedInstance().getLoggedInUser();
    }

    /**
     * Tells the screens listening for BRSessionCreated that a sign-in has just finished. Does
     * nothing when the sign-in left no session.
     */
    public void onLoggedIn() {
        if (isLoggedIn()) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), Constants.BRSessionCreated);
        }
    }
}
