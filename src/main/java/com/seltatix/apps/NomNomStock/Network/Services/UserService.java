/*
 * Handles user account operations, sending each call to a repository that configure picks once
 * from the primary provider and the optional secondary one. It keeps the session user in memory.
 * Sign-in style calls get a user from the primary repository, may add the secondary provider's
 * token, broadcast UserAuthenticated and persist the user through saveAndUpdateUser.
 * Delivery-address calls go to the secondary repository whenever one exists. sharedInstance
 * returns null until configure has run, and clearUserSession removes this user and the persisted
 * user data of the other services.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.text.TextUtils;
import android.util.Log;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Network.Interface.UserRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.OloPunchUserRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.OloUserRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhUserRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import logging.ErrorLogger;

import java.util.List;

public class UserService implements NomNomServiceType {

    /**
     * Set only by configure, which leaves it unchanged on every later call.
     */
    private static UserService instance;
    private final UserRepositoryType repository;
    /**
     * Non-null only for the "punchholo" combination, where it is an OloUserRepository. Its
     * presence turns on the secondary token fetch and redirects the delivery-address calls.
     */
    private UserRepositoryType secondaryRepository;

    private UserService(UserRepositoryType repository, UserRepositoryType secondaryRepository) {
        this.repository = repository;
        this.secondaryRepository = secondaryRepository;
    }

    /**
     * Kept so that applySecondaryAuthToken can look up which provider name to request the
     * secondary token for.
     */
    private UserProvider primaryProvider = null;
    private UserProvider secondaryProvider = null;

    /**
     * Builds its switch key by joining the provider strings in order: Olo alone gives "olo",
     * Punchh alone gives "punchh", and Punchh with Olo gives "punchholo". For "olo" the demo flag
     * chooses OloPunchUserRepository over OloUserRepository. A second call only logs a warning and
     * returns, so the first configuration stays in force.
     */
    public static void configure(UserProvider _primaryProvider, UserProvider _secondaryProvider, Boolean shouldDemoScanAndProceed) throws Exception {
        if (UserService.instance != null) {
            ErrorLogger.warn("Instance is already initialized");
            return;
        }

        String type = _primaryProvider.toString();
        if (_secondaryProvider != null)
            type += _secondaryProvider.toString();
        switch (type) {
            case "olo":
                if (shouldDemoScanAndProceed) {
                    Log.d("Main", "In OLO PUNCH");
                    UserService.instance = new UserService(new OloPunchUserRepository(), null);
                } else {
                    Log.d("Main", "In OLO PUNCH");
                    UserService.instance = new UserService(new OloUserRepository(), null);
                }
                break;
            case "punchh":
                UserService.instance = new UserService(new PunchhUserRepository(), null);
                break;
            case "punchholo":
                UserService.instance = new UserService(new PunchhUserRepository(), new OloUserRepository());
                break;
            default:
                new NotImplementedException();
        }

        UserService.instance.primaryProvider = _primaryProvider;
        UserService.instance.secondaryProvider = _secondaryProvider;
    }

    // Fetches the secondary provider's token and stores it on the user and the current session user.
    private void applySecondaryAuthToken(User user) throws Exception {
        if (secondaryRepository != null) {
            String authToken = user.getPrimaryAuthToken();
            // The name passed here is the primary provider's secondaryUserProviderName. It equals
            // the provider's own key unless setSecondaryUserProviderName changed it. The user's
            // primary token is passed along with it.
            String secondaryAuthToken = secondaryRepository.getSecondaryAuthToken(UserProvider.secondaryProviderName(primaryProvider), authToken);
            user.setSecondaryAuthToken(secondaryAuthToken);
            // The token is copied onto the session user as well because saveAndUpdateUser
            // overwrites an incoming user's secondary token with the session user's. Without this
            // copy, a sign-in while a user is already in memory would save the old token.
            User sessionUser = this.currentUser;
            if (sessionUser != null) {
                sessionUser.setSecondaryAuthToken(secondaryAuthToken);
            }
        }
    }

    public static UserService sharedInstance() {
        return UserService.instance;
    }

    public User authenticate(String username, String password) throws Exception {
        return this.authenticate(username, password, true);
    }

    /**
     * The sequence shared by the sign-in methods is: call the primary repository, optionally add
     * the secondary token, then call postUserAuthentication to broadcast and persist. The shorter
     * overloads pass true.
     */
    public User authenticate(String username, String password, boolean secondaryAuth) throws Exception {
        User user = repository.authenticate(username, password);
        if (secondaryAuth)
            applySecondaryAuthToken(user);
        this.postUserAuthentication(user);
        return user;
    }

    private User currentUser;

    public User connectWithFacebook(String id, String token) throws Exception {
        return this.connectWithFacebook(id, token, true);
    }

    public User connectWithFacebook(String id, String token, boolean secondaryAuth) throws Exception {
        User user = this.repository.connectWithFacebook(id, token);
        if (secondaryAuth)
            applySecondaryAuthToken(user);
        this.postUserAuthentication(user);
        return user;
    }

    public User createUser(User user) throws Exception {
        return this.createUser(user, true);
    }

    public User createUser(User user, boolean secondaryAuth) throws Exception {
        user = this.repository.createUser(user);
        if (secondaryAuth)
            applySecondaryAuthToken(user);
        this.postUserAuthentication(user);
        return user;
    }

    /**
     * Unlike createUser, it always fetches the secondary token but neither broadcasts nor makes
     * the new user the session user. The token is still written onto any existing session user.
     */
    public User createUserNoAuth(User user) throws Exception {
        User user_afterCreate = this.repository.createUser(user);
        applySecondaryAuthToken(user_afterCreate);
        return user_afterCreate;
    }

    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        // When a secondary repository exists, the primary repository is not called at all.
        if (this.secondaryRepository != null) {
            this.secondaryRepository.deleteDeliveryAddress(deliveryAddress);
            return;
        }
        this.repository.deleteDeliveryAddress(deliveryAddress);
    }

    /**
     * Edits the clone from getLoggedInUser and then installs it as the session user, so neither
     * the in-memory nor the persisted user changes unless the repository reports success. A
     * logged-in user is required: with none, getLoggedInUser returns null and the call fails with
     * NullPointerException.
     */
    public boolean deleteUserRelation(UserRelation relation) throws Exception {
        boolean result = this.repository.deleteUserRelation(relation);
        if (result) {
            User user = this.getLoggedInUser();
            user.deleteUserRelation(relation);
            this.repository.persistUser(user);
            this.currentUser = user;
        }
        return result;
    }

    public String getContactNumber() throws Exception {
        return this.repository.getContactNumber();
    }

    public ContactOptions getContactOptions() throws Exception {
        return this.repository.getContactOptions();
    }

    public List<DeliveryAddress> getDeliveryAddresses() throws Exception {
        return this.getDeliveryAddresses(DataOrigin.OriginalData);
    }

    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataToFetch) throws Exception {
        if (this.secondaryRepository != null) {
            return this.secondaryRepository.getDeliveryAddresses(dataToFetch);
        }

        return this.repository.getDeliveryAddresses(dataToFetch);
    }

    /**
     * Returns a clone so that callers cannot change the session user through it. The result is
     * null when nobody is logged in or when cloning fails, and that failure is logged.
     */
    public User getLoggedInUser() {
        if (this.currentUser != null) {
            try {
                return (User) this.currentUser.clone();
            } catch (CloneNotSupportedException e) {
                ErrorLogger.logException(e);
                return null;
            }
        }
        return null;
    }

    public MigrationUser getMigrationUser(String email) throws Exception {
        return this.repository.getMigrationUser(email);
    }

    public String getOloAuthToken() throws Exception {
        this.requireAuthenticated();
        return this.currentUser.getOloAuthToken();
    }

    public User getOrCreate(String uid, String password) throws Exception {
        User user = this.repository.getOrCreate(uid, password);
        applySecondaryAuthToken(user);
        this.postUserAuthentication(user);
        return user;
    }

    public String getPunchhAuthToken() throws Exception {
        this.requireAuthenticated();
        return this.currentUser.getPunchhAuthToken();
    }

    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataToFetch) throws Exception {
        return this.repository.getSurveyQuestions(dataToFetch);
    }

    public String getSurveyUrl(String surveyId) throws Exception {
        return this.repository.getSurveyUrl(surveyId);
    }

    /**
     * Returns a new clone of the saved user rather than the repository result, so the caller sees
     * the tokens merged in by saveAndUpdateUser.
     */
    public User getUserInformation(User user, DataOrigin dataToFetch) throws Exception {
        this.requireAuthenticated();
        user = this.repository.getUserInformation(user, dataToFetch);
        applySecondaryAuthToken(user);
        this.saveAndUpdateUser(user);
        return this.getLoggedInUser();
    }

    public void initializeUserSession() throws Exception {
        // Restores the persisted user into memory without broadcasting. A null result leaves the
        // session unauthenticated.
        this.currentUser = this.loadUser();
    }

    public boolean isUserAuthenticated() {
        return this.currentUser != null;
    }

    public User loadUser() throws Exception {
        return this.repository.loadUser();
    }

    /**
     * A failed repository logout is only logged, so the local data is still cleared. The method
     * returns true in every case, including when nobody was logged in.
     */
    public boolean logout() throws Exception {
        if (this.isUserAuthenticated()) {
            try {
                this.repository.logout();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            this.clearUserSession();
        }
        return true;
    }

    public void postUserAuthentication(User user) throws Exception {
        // The broadcast goes out before saving, so it has already been sent even if
        // saveAndUpdateUser throws.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserAuthenticated);
        this.saveAndUpdateUser(user);
    }

    public void removePersistedUserData() throws Exception {
        this.repository.removePersistedUserData();
    }

    public boolean resendVerificationEmail() throws Exception {
        return this.repository.sendVerificationEmail();
    }

    /**
     * The incoming user's secondary token is always replaced by the session user's. Its primary
     * token and push registration id are filled in only when empty (a profile read carries no
     * loyalty token). Without a session user the user is saved unchanged.
     */
    public void saveAndUpdateUser(User user) throws Exception {
        if (this.currentUser != null) {
            user.setSecondaryAuthToken(this.currentUser.getSecondaryAuthToken());
            if (TextUtils.isEmpty(user.getPrimaryAuthToken())) {
                user.setPrimaryAuthToken(this.currentUser.getPrimaryAuthToken());
            }
            if (TextUtils.isEmpty(user.getGcmRegId())) {
                user.setGcmRegId(this.currentUser.getGcmRegId());
            }
        }
        this.repository.persistUser(user);
        // The saved object itself becomes the session user, so callers such as updateUser and
        // setPushToken return a reference that shares state with the session.
        this.currentUser = user;
    }

    /**
     * Replaces the session user directly, with no persistence, broadcast or token merge.
     */
    public void setLoggedInUser(User user) {
        this.currentUser = user;
    }

    public User setPushToken(String token) throws Exception {
        this.requireAuthenticated();
        User user = this.repository.setPushToken(token);
        this.saveAndUpdateUser(user);
        return user;
    }

    public User changePassword(String currentPassword, String newPassword) throws Exception {
        this.requireAuthenticated();
        User user = this.repository.changePassword(currentPassword, newPassword);
        this.saveAndUpdateUser(user);
        return user;
    }

    public boolean triggerForgotPasswordRequest(String email) throws Exception {
        return this.repository.triggerForgotPassword(email);
    }

    public void updateContactNumber(String phoneNumber) throws Exception {
        this.repository.updateContactNumber(phoneNumber);
    }

    public ContactOptions updateContactOptions(ContactOptions options) throws Exception {
        return this.repository.updateContactOptions(options);
    }

    public User updateUser(User user) throws Exception {
        this.requireAuthenticated();
        user = this.repository.updateUser(user);
        this.saveAndUpdateUser(user);
        return user;
    }

    public UserRelation updateUserRelation(UserRelation relation) throws Exception {
        return this.repository.updateUserRelation(relation);
    }

    /**
     * Follows the same clone, persist and install steps as deleteUserRelation, but always, after
     * the repository call returns. It likewise needs a logged-in user.
     */
    public UserRelation createUserRelation(UserRelation relation) throws Exception {
        relation = this.repository.createUserRelation(relation);
        User user = this.getLoggedInUser();
        user.addUserRelation(relation);
        this.repository.persistUser(user);
        this.currentUser = user;
        return relation;
    }

    /**
     * Used before token reads and profile changes. It checks only that a session user is in
     * memory, not that its tokens are still accepted by the server.
     */
    private void requireAuthenticated() throws UserNotAuthenticated {
        if (!this.isUserAuthenticated()) {
            throw new UserNotAuthenticated();
        }
    }

    /**
     * Clears the in-memory user first, then each service's persisted data in its own try block. A
     * failing service is logged and the remaining ones are still cleared.
     */
    public void clearUserSession() {
        this.currentUser = null;
        try {
            removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            NewsService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            RewardService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            StoreValueCardService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            StoreService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            CheckoutService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            OrderService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            ProductMenuService.sharedInstance().removePersistedUserData();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Each constant's toString gives the key that configure switches on. secondaryUserProviderName
     * starts equal to that key and can be changed through the setter. Because it is enum state, a
     * change holds for every later use in the process.
     */
    public static enum UserProvider {
        Olo("olo"),
        Punchh("punchh");

        private String userProvider;

        private String secondaryUserProviderName;

        static String secondaryProviderName(UserService.UserProvider p) {
            return p.secondaryUserProviderName;
        }

        private UserProvider(String provider) {
            this.userProvider = provider;
            this.secondaryUserProviderName = provider;
        }

        public void setSecondaryUserProviderName(String secondaryUserProviderName) {
            this.secondaryUserProviderName = secondaryUserProviderName;
        }

        @Override
        public String toString() {
            return userProvider;
        }
    }
}
