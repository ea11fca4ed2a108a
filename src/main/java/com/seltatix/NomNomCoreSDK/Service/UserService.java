/*
 * Manages the signed-in user behind a lazily chosen set of user repositories. configure maps the
 * primary and optional secondary provider to a primary repository and, for one combination, a
 * secondary repository; until it succeeds, sharedInstance returns null. The in-memory loggedInUser
 * is the session: sign-in flows call the primary repository, can fetch a secondary auth token from
 * the secondary repository, then broadcast UserAuthenticated and persist the user through
 * saveAndUpdateUser. Most other calls go straight to the primary repository, while delivery
 * addresses go to the secondary one when it exists. clearUserSession drops the session and also
 * clears persisted data held by several other services.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.text.TextUtils;
import android.util.Log;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.UserRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloPunchUserRepository;
import com.seltatix.NomNomCoreSDK.Repositories.OloUserRepository;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhUserRepository;

import logging.ErrorLogger;

import java.util.List;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class UserService implements NomNomServiceType {
    /**
     * toString returns the provider string, and configure concatenates these strings to pick the
     * repositories.
     */
    public enum UserProvider {
        Olo("olo"),
        Punchh("punchh");

        private String userProvider;
        /**
         * Starts as the provider string. Enum constants are shared across the process, so the
         * setter changes the name for every user of that constant.
         */
        private String secondaryUserProviderName;

        UserProvider(String provider) {
            userProvider = "";
            userProvider = provider;
            secondaryUserProviderName = provider;
        }

        public void setSecondaryUserProviderName(String name) {
            secondaryUserProviderName = name;
        }

        @Override
        public String toString() {
            return userProvider;
        }
    }

    private static UserService instance;
    private UserProvider primaryProvider = null;
    private UserProvider secondaryProvider= null;
    /**
     * The primary repository; most calls go here.
     */
    private UserRepositoryType repository;
    /**
     * Non-null only for the "punchholo" combination; when set, it handles delivery addresses and
     * secondary auth tokens.
     */
    private UserRepositoryType secondaryRepository = null;
    /**
     * A non-null value means a user is authenticated; this is the only check isUserAuthenticated
     * makes.
     */
    private User loggedInUser;

    private UserService(UserRepositoryType primaryRepo, UserRepositoryType secondaryRepo) {
        repository = primaryRepo;
        secondaryRepository = secondaryRepo;
    }

    /**
     * Does nothing without a secondary repository. Otherwise it exchanges the user's primary token
     * for a secondary token and sets it on both the given user and any held loggedInUser, so
     * saveAndUpdateUser then carries the same token over. It relies on configure having set
     * primaryProvider.
     */
    private void attachSecondaryAuthToken(User user) throws Exception {
        if (secondaryRepository != null) {
            String token = secondaryRepository.getSecondaryAuthToken(primaryProvider.secondaryUserProviderName, user.getPrimaryAuthToken());
            user.setSecondaryAuthToken(token);

            if (loggedInUser != null) {
                loggedInUser.setSecondaryAuthToken(token);
            }
        }
    }

    /**
     * Used as a guard by methods that read or change the held user.
     */
    private void requireAuthenticated() throws Exception {
        if (!isUserAuthenticated())
            throw new UserNotAuthenticated();
    }

    /**
     * The first successful call wins; later calls only log a warning, even with different
     * providers. The key is the primary string followed by the secondary string. For example,
     * Punchh plus Olo gives "punchholo" and a secondary repository, while Olo plus Punchh gives
     * "olopunchh" and throws NotImplementedException.
     */
    public static void configure(UserProvider primaryProvider, UserProvider secondaryProvider, Boolean oloPunchConfigured) throws Exception {
        if (instance != null) {
            ErrorLogger.warn("Instance is already initialized");
            return;
        }

        String concatName = primaryProvider.toString();
        if (secondaryProvider != null)
            concatName += secondaryProvider.toString();

        switch (concatName) {
            case "olo":  // OLO ONLY
                // The flag is a Boolean, so a null value throws NullPointerException here when it
                // is unboxed.
                if (oloPunchConfigured) {
                    Log.d("Main", "In OLO PUNCH");
                    instance = new UserService(new OloPunchUserRepository(), null);
                }
                else {
                    Log.d("Main", "In OLO PUNCH");
                    instance = new UserService(new OloUserRepository(), null);
                }
                break;
            case "punchh":
                instance = new UserService(new PunchhUserRepository(), null);
                break;
            case "punchholo":
                instance = new UserService(new PunchhUserRepository(), new OloUserRepository());
                break;
            default:
                throw new NotImplementedException();
        }

        // Reached only after a repository was chosen. If the switch throws, instance stays null
        // and configure can be called again.
        instance.primaryProvider = primaryProvider;
        instance.secondaryProvider = secondaryProvider;
    }

    public static UserService sharedInstance() {
        return instance;
    }

    public boolean isUserAuthenticated()
    {
        return (this.loggedInUser != null);
    }

    /**
     * Returns a clone made by User.clone rather than the held object, or null when no one is
     * signed in or cloning fails.
     */
    public User getLoggedInUser() {
        try {
            User copy = null;
            if(this.loggedInUser != null)
            {
                copy = (User) this.loggedInUser.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            ErrorLogger.logException(e);
        }
        return null;
    }

    /**
     * Replaces the session user directly, without persisting it or attaching a token.
     */
    public void setLoggedInUser(User user) {
        this.loggedInUser = user;
    }



    /**
     * Restores the session from what the repository persisted; if the repository returns null, the
     * user stays unauthenticated.
     */
    public void initializeUserSession() throws Exception {
        this.loggedInUser = loadUser();
    }

    /**
     * The in-memory user is dropped first. Each service's cleanup runs in its own try block, so
     * one failure is logged and the remaining services are still cleared.
     */
    public void clearUserSession() {
        this.loggedInUser = null;
        try { removePersistedUserData(); } catch (Exception ex) {ErrorLogger.logException(ex);}
        try { com.seltatix.NomNomCoreSDK.Service.NewsService.sharedInstance().removePersistedUserData(); } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.RewardService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.StoreValueCardService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.StoreService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.CheckoutService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.OrderService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
        try {
            com.seltatix.NomNomCoreSDK.Service.ProductMenuService.sharedInstance().removePersistedUserData();
        } catch (Exception ex) { ErrorLogger.logException(ex); }
    }

    // region Abstraction methods

    public List<DeliveryAddress> getDeliveryAddresses() throws Exception {
        return getDeliveryAddresses(DataOrigin.OriginalData);
    }

    /**
     * Prefers the secondary repository whenever one is configured.
     */
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        if (secondaryRepository != null) {
            return secondaryRepository.getDeliveryAddresses(dataOrigin);
        }
        return repository.getDeliveryAddresses(dataOrigin);
    }

    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        if (secondaryRepository != null) {
            secondaryRepository.deleteDeliveryAddress(deliveryAddress);
        } else {
            repository.deleteDeliveryAddress(deliveryAddress);
        }
    }

    /**
     * Needs a signed-in user; the repository's returned user is persisted with the held secondary
     * token and registration id carried over.
     */
    public User setPushToken(String token) throws Exception {
        requireAuthenticated();

        User newUser = repository.setPushToken(token);
        saveAndUpdateUser(newUser);
        return newUser;
    }

    public MigrationUser getMigrationUser(String migrationId) throws Exception {
        return repository.getMigrationUser(migrationId);
    }

    public User loadUser() throws Exception {
        return repository.loadUser();
    }

    public User authenticate(String email, String pass) throws Exception {
        return authenticate(email, pass, true);
    }

    /**
     * Order: repository sign-in, optional secondary token, then broadcast and persist. If the
     * token exchange throws, no broadcast is sent and the session is unchanged.
     */
    public User authenticate(String email, String pass, boolean attachSecondaryAuthToken) throws Exception {
        User newUser = repository.authenticate(email, pass);
        if (attachSecondaryAuthToken)
            attachSecondaryAuthToken(newUser);
        postUserAuthentication(newUser);
        return newUser;
    }

    public User connectWithFacebook(String fbToken, String fbEmail) throws Exception {
        return connectWithFacebook(fbToken, fbEmail, true);
    }

    public User connectWithFacebook(String fbToken, String fbEmail, boolean attachSecondaryAuthToken) throws Exception {
        User newUser = repository.connectWithFacebook(fbToken, fbEmail);
        if (attachSecondaryAuthToken)
            attachSecondaryAuthToken(newUser);
        postUserAuthentication(newUser);
        return newUser;
    }

    public User createUser(User user) throws Exception {
        return createUser(user, true);
    }

    public User createUser(User user, boolean attachSecondaryAuthToken) throws Exception {
        User newUser = repository.createUser(user);
        if (attachSecondaryAuthToken)
            attachSecondaryAuthToken(newUser);
        postUserAuthentication(newUser);
        return newUser;
    }

    /**
     * Unlike createUser, it does not broadcast or persist and does not replace the session user.
     * Only the secondary token on an already held user may be refreshed.
     */
    public User createUserNoAuth(User user) throws Exception {
        User newUser = repository.createUser(user);
        attachSecondaryAuthToken(newUser);
        return newUser;
    }

    public User getOrCreate(String email,  String gcmRegId) throws Exception {
        User newUser = repository.getOrCreate(email, gcmRegId);
        attachSecondaryAuthToken(newUser);
        postUserAuthentication(newUser);
        return newUser;
    }

    public User updateUser(User user) throws Exception {
        requireAuthenticated();

        User newUser = repository.updateUser(user);
        saveAndUpdateUser(newUser);
        return newUser;
    }

    /**
     * Returns a clone of the newly stored session user, not the repository's object.
     */
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        requireAuthenticated();

        User newUser = repository.getUserInformation(user,dataOrigin);
        attachSecondaryAuthToken(newUser);
        saveAndUpdateUser(newUser);
        return getLoggedInUser();
    }

    /**
     * A failing repository logout is only logged and the local session is still cleared. The
     * method returns true in every case that does not throw.
     */
    public boolean logout() throws Exception {
        if (isUserAuthenticated()) {
            try {
                repository.logout();
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }

            clearUserSession();
        }
        return true;
    }

    public User changePassword(String currentPassword, String newPassword) throws Exception {
        requireAuthenticated();

        User newUser = repository.changePassword(currentPassword, newPassword);
        saveAndUpdateUser(newUser);
        return newUser;
    }

    public boolean triggerForgotPasswordRequest(String email) throws Exception {
        return  repository.triggerForgotPassword(email);
    }

    public String getOloAuthToken() throws Exception {
        requireAuthenticated();

        // Reads from the held user, not a copy.
        return loggedInUser.getOloAuthToken();
    }

    public String getPunchhAuthToken() throws Exception {
        requireAuthenticated();

        return loggedInUser.getPunchhAuthToken();
    }


    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        return repository.getSurveyQuestions(dataOrigin);
    }

    public String getSurveyUrl(String identity) throws Exception {
        return repository.getSurveyUrl(identity);
    }

    public String getContactNumber() throws Exception {
        return repository.getContactNumber();
    }

    public void updateContactNumber(String contactNumber) throws Exception {
        repository.updateContactNumber(contactNumber);
    }

    public ContactOptions getContactOptions() throws Exception {
        return repository.getContactOptions();
    }

    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        return repository.updateContactOptions(contactOptions);
    }

    /**
     * Works on a clone: the new relation is added to it, the clone is persisted, and then it
     * becomes the session user.
     */
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        UserRelation result = repository.createUserRelation(userRelation);
        User user = getLoggedInUser();
        user.addUserRelation(result);
        repository.persistUser(user);
        loggedInUser = user;
        return result;
    }

    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        boolean result = repository.deleteUserRelation(userRelation);
        // The session user and persisted data change only when the repository reports success.
        if (result) {
            User user = getLoggedInUser();
            user.deleteUserRelation(userRelation);
            repository.persistUser(user);
            loggedInUser = user;
        }

        return result;
    }

    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        return repository.updateUserRelation(userRelation);
    }

    /**
     * The broadcast is sent before the user is persisted and stored, so listeners that run right
     * away may still see the previous session user.
     */
    public void postUserAuthentication(User newUser) throws Exception {
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserAuthenticated);
        saveAndUpdateUser(newUser);
    }

    /**
     * When a session exists, the held secondary token always overwrites the new user's token, and
     * the registration id is kept only if the new one is empty. For example, with a held id "a",
     * an empty new id becomes "a" while a new "b" stays "b". The user is persisted before it
     * replaces the held user, so if persisting fails the session keeps the old user.
     */
    public void saveAndUpdateUser(User newUser) throws Exception {
        if (loggedInUser != null) {
            newUser.setSecondaryAuthToken(loggedInUser.getSecondaryAuthToken());
            if (TextUtils.isEmpty(newUser.getGcmRegId()))
                newUser.setGcmRegId(loggedInUser.getGcmRegId());
        }

        repository.persistUser(newUser);
        loggedInUser = newUser;
    }

    public boolean resendVerificationEmail() throws Exception {
        return repository.sendVerificationEmail();
    }

    /**
     * Clears only this repository's data; clearUserSession also clears the other services.
     */
    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    // !endregion

}
