/*
 * Carries out account operations against OloUserService and keeps the signed-in user and delivery
 * addresses in Realm. Most remote calls take the auth token of UserService's logged-in user, and
 * the responses are wrapped into app types such as User, ContactOptions and DeliveryAddress.
 * Operations with no remote counterpart throw NotImplementedException. Delivery addresses follow
 * the cached/remote split used by the order repository: a remote fetch replaces the Realm copy,
 * and CachedData reads it back.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.UserRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloContactOptions;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloPunchUserRepository implements UserRepositoryType, OloRepositoryType {

    /**
     * Returns the authenticated user without persisting it; callers store it with persistUser.
     */
    @Override
    public User authenticate(String userName, String password) throws Exception {
        OloLoginResponseUser oloLoginResponseUser = OloUserService.authenticate(userName, password, null);
        return new User(oloLoginResponseUser);
    }

    /**
     * The password change uses the logged-in user's token. The same user object is returned
     * unchanged.
     */
    @Override
    public User changePassword(String currentPassword, String newPassword) throws Exception {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        OloUserService.changePasswordForUser(loggedInUser.getOloAuthToken(), currentPassword, newPassword);
        return loggedInUser;
    }

    @Override
    public User connectWithFacebook(String userId, String accessToken) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * No remote request is made. The result is a new User built from the argument, with the
     * argument's contact number set on it.
     */
    @Override
    public User createUser(User user) throws Exception {
        User newUser = new User(user);
        newUser.setContactNumber(user.getContactNumber());
        return newUser;
    }

    @Override
    public UserRelation createUserRelation(UserRelation relation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress address) throws Exception {
        OloUserService.deleteDeliveryAddress(UserService.sharedInstance().getOloAuthToken(), address.getId());
    }

    @Override
    public boolean deleteUserRelation(UserRelation relation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getContactNumber() throws Exception {
        return OloUserService.getContactDetails(UserService.sharedInstance().getOloAuthToken());
    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        OloContactOptions options = OloUserService.getContactOptions(UserService.sharedInstance().getOloAuthToken());
        return toContactOptions(options);
    }

    /**
     * CachedData reads Realm only. Any other origin fetches the addresses and replaces the cache
     * before returning them.
     */
    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedDeliveryAddresses();
        }

        OloDeliveryAddress[] addresses = OloUserService.getDeliveryAddresses(UserService.sharedInstance().getOloAuthToken());

        List<DeliveryAddress> deliveryAddresses = new ArrayList<>();
        for (int i = 0; i < addresses.length; i++) {
            DeliveryAddress address = new DeliveryAddress(addresses[i]);
            deliveryAddresses.add(address);
        }

        saveDeliveryAddresses(deliveryAddresses);
        return deliveryAddresses;
    }

    @Override
    public MigrationUser getMigrationUser(String migrationToken) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Two remote calls: the first returns an access token, which is then used to fetch the user's
     * details.
     */
    @Override
    public User getOrCreate(String emailAddress, String password) throws Exception {
        String accessToken = OloUserService.getOrCreateUser(emailAddress, password);
        OloUser oloUser = OloUserService.getUserIntormation(accessToken);
        return new User(oloUser);
    }

    /**
     * Returns the token from getOrCreateUser directly, without fetching the user's details.
     */
    @Override
    public String getSecondaryAuthToken(String userName, String password) throws Exception {
        return OloUserService.getOrCreateUser(userName, password);
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin origin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSurveyUrl(String surveyId) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Uses the author's token rather than the logged-in user's, and ignores origin. The contact
     * number comes from a second remote call.
     */
    @Override
    public User getUserInformation(User author, DataOrigin origin) throws Exception {
        OloUser oloUser = OloUserService.getUserIntormation(author.getOloAuthToken());
        User user = new User(oloUser);
        user.setContactNumber(OloUserService.getContactDetails(author.getOloAuthToken()));
        return user;
    }

    /**
     * Reads the first cached user. When there is none, the instance is closed before
     * UserNotAuthenticated is thrown, so no open Realm leaks out of the failure path.
     */
    @Override
    public User loadUser() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmUser realmUser = realm.where(RealmUser.class).findFirst();
        if (realmUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        }
        // Converted before close, because the managed RealmUser cannot be read after the instance
        // is closed.
        User user = realmUser.user();
        realm.close();
        return user;
    }

    /**
     * Disables the logged-in user's token remotely and returns true unless the call throws. Local
     * cached data is left for removePersistedUserData.
     */
    @Override
    public boolean logout() throws Exception {
        User u = UserService.sharedInstance().getLoggedInUser();
        OloUserService.disableUser(u.getOloAuthToken());
        return true;
    }

    /**
     * copyToRealm inserts a new row on each call; loadUser reads back only the first row.
     */
    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits when execute returns and cancels when it throws. Every user
        // and delivery-address row is removed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser realmUser = realm.where(RealmUser.class).findFirst();
                if (realmUser != null) {
                    realmUser.deleteFromRealm();
                }
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
                realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public boolean sendVerificationEmail() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User setPushToken(String userId) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean triggerForgotPassword(String emailAddress) throws Exception {
        // Returns true whenever the remote call does not throw.
        OloUserService.forgotPassword(emailAddress);
        return true;
    }

    @Override
    public void updateContactNumber(String contactNumber) throws Exception {
        updateRemoteContactDetails(UserService.sharedInstance().getOloAuthToken(), contactNumber);
    }

    /**
     * Each flag is sent as the string "true" or "false", in the same argument order as the
     * ContactOptions constructor. The response is parsed back through toContactOptions.
     */
    @Override
    public ContactOptions updateContactOptions(ContactOptions options) throws Exception {
        OloContactOptions result = new OloContactOptions(Boolean.toString(options.optin),
                Boolean.toString(options.upsell),
                Boolean.toString(options.emailReceipts),
                Boolean.toString(options.followUps));
        OloContactOptions oloContactOptions = OloUserService.updateContactOptions(UserService.sharedInstance().getOloAuthToken(), result);
        return toContactOptions(oloContactOptions);
    }

    @Override
    public User updateUser(User user) throws Exception {
        User fUser = UserService.sharedInstance().getLoggedInUser();
        // The token comes from the logged-in user, while every other field comes from the
        // argument.
        OloUser oloUser = new OloUser(fUser.getOloAuthToken(),
                user.getFirstName(),
                user.getLastName(),
                "",
                user.getEmailAddress(),
                user.getBirthday(),
                user.getZipCode(),
                user.isEmailSubscription());
        OloUser updatedUser = OloUserService.updateUser(oloUser);
        User u = new User(updatedUser);
        // The contact number is updated in a separate call, and the value that call returns is
        // what the result carries.
        String result = OloUserService.updateContactDetails(fUser.getOloAuthToken(), user.getContactNumber());
        u.setContactNumber(result);
        return u;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation relation) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, so a null or any other
     * string becomes false.
     */
    private ContactOptions toContactOptions(OloContactOptions options) {
        boolean optIn = Boolean.parseBoolean(options.optin);
        boolean emailReceipts = Boolean.parseBoolean(options.emailReceipts);
        boolean followUps = Boolean.parseBoolean(options.followUps);
        boolean upsell = Boolean.parseBoolean(options.upsell);
        return new ContactOptions(optIn, upsell, emailReceipts, followUps);
    }

    /**
     * The value returned by the remote update is dropped; updateUser calls OloUserService directly
     * when it needs that value.
     */
    private void updateRemoteContactDetails(String token, String contactNumber) throws Exception {
        OloUserService.updateContactDetails(token, contactNumber);
    }

    /**
     * Conversion, deletion of the old rows and insertion all happen in one transaction, so the
     * table ends up holding exactly this list.
     */
    private void saveDeliveryAddresses(final List<DeliveryAddress> addresses) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<RealmDeliveryAddress> realmAddresses = Observable.from(addresses)
                .map(new Func1<DeliveryAddress, RealmDeliveryAddress>() {
                    @Override
                    public RealmDeliveryAddress call(DeliveryAddress address) {
                        return new RealmDeliveryAddress(address);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmDeliveryAddress>());
        realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(realmAddresses);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The list is built completely before close, because the managed results are unreadable
     * afterwards.
     */
    private List<DeliveryAddress> loadCachedDeliveryAddresses() {
        final Realm realm = Realm.getDefaultInstance();
        List<RealmDeliveryAddress> addresses = realm.where(RealmDeliveryAddress.class).findAll();

        List<DeliveryAddress> deliveryAddresses = Observable.from(addresses)
                .map(new Func1<RealmDeliveryAddress, DeliveryAddress>() {
                    @Override
                    public DeliveryAddress call(RealmDeliveryAddress realmDeliveryAddress) {
                        return realmDeliveryAddress.toAddress();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<DeliveryAddress>());
        realm.close();
        return deliveryAddresses;
    }



}
