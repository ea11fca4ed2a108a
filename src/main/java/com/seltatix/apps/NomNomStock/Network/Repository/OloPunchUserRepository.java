/*
 * Handles user account work against the Olo user service: login, password change and reset,
 * profile and contact updates, contact options and delivery addresses. It also stores the user and
 * delivery addresses in the default Realm. Most calls read the auth token from UserService's
 * shared instance. changePassword, logout and updateUser take it from the logged-in User instead,
 * and getUserInformation uses the token of the User it is given. Addresses fetched from the
 * network overwrite the cached ones, and a CachedData request reads that cache back. Calls the Olo
 * side has no counterpart for throw NotImplementedException.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloContactOptions;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.UserRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloPunchUserRepository implements UserRepositoryType, OloRepositoryType {

    @Override
    public User authenticate(String emailAddress, String password) throws Exception {
        // Login only turns the response into a User and stores nothing locally; persistUser is a
        // separate call.
        OloLoginResponseUser oloLoginResponseUser = OloUserService.authenticate(emailAddress, password, null);
        return new User(oloLoginResponseUser);
    }

    @Override
    public User changePassword(String oldPassword, String newPassword) throws Exception {
        // The password changes on the server only, and the same logged-in User object is returned
        // unchanged.
        User user = UserService.sharedInstance().getLoggedInUser();
        OloUserService.changePasswordForUser(user.getOloAuthToken(), oldPassword, newPassword);
        return user;
    }

    @Override
    public User connectWithFacebook(String facebookId, String facebookAccessToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User createUser(User user) throws Exception {
        // No network call is made here: the user is copied and the contact number is set
        // explicitly on the copy.
        User updated = new User(user);
        updated.setContactNumber(user.getContactNumber());
        return updated;
    }

    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress address) throws Exception {
        OloUserService.deleteDeliveryAddress(UserService.sharedInstance().getOloAuthToken(), address.getId());
    }

    @Override
    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getContactNumber() throws Exception {
        return OloUserService.getContactDetails(UserService.sharedInstance().getOloAuthToken());

    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        return toContactOptions(OloUserService.getContactOptions(UserService.sharedInstance().getOloAuthToken()));

    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        // CachedData reads only Realm; every other origin fetches from the server and refreshes
        // the cache.
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedDeliveryAddresses();
        } else {
            OloDeliveryAddress[] oloDeliveryAddresses = OloUserService.getDeliveryAddresses(UserService.sharedInstance().getOloAuthToken());
            List<DeliveryAddress> deliveryAddresses = new ArrayList<>();
            for (int i=0; i<oloDeliveryAddresses.length; i++)
                deliveryAddresses.add(new DeliveryAddress(oloDeliveryAddresses[i]));
            // The cached list is replaced wholesale, so an empty server result also empties the
            // cache.
            persistDeliveryAddresses(deliveryAddresses);
            return deliveryAddresses;
        }
    }

    @Override
    public MigrationUser getMigrationUser(String emailAddress) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getOrCreate(String emailAddress, String password) throws Exception {
        // Two requests are made in order: the token from getOrCreateUser is needed to fetch the
        // profile. getSecondaryAuthToken makes the first request alone and returns the token.
        String userToken = OloUserService.getOrCreateUser(emailAddress, password);
        OloUser user = OloUserService.getUserIntormation(userToken);
        return new User(user);
    }

    @Override
    public String getSecondaryAuthToken(String emailAddress, String password) throws Exception {
        return OloUserService.getOrCreateUser(emailAddress, password);
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSurveyUrl(String loyaltyId) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not read, so this always makes two network requests, profile and contact
        // details, both with the passed user's token.
        OloUser oloUser = OloUserService.getUserIntormation(user.getOloAuthToken());
        User localuser = new User(oloUser);
        localuser.setContactNumber(OloUserService.getContactDetails(user.getOloAuthToken()));
        return localuser;
    }

    @Override
    public User loadUser() throws Exception {
        // The first stored RealmUser is taken as the current user, and none means not signed in.
        // The User is built before close(), since a managed Realm object cannot be read after its
        // Realm is closed, and the Realm is closed on both paths.
        Realm realm = Realm.getDefaultInstance();
        RealmUser rUser = realm.where(RealmUser.class).findFirst();
        if (rUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        }
        User user = rUser.user();
        realm.close();
        return user;
    }

    @Override
    public boolean logout() throws Exception {
        User currentUser = UserService.sharedInstance().getLoggedInUser();
        // Only the server token is disabled; local Realm data stays until removePersistedUserData
        // runs. True is returned whenever the call does not throw.
        OloUserService.disableUser(currentUser.getOloAuthToken());
        return true;
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts the user, or overwrites the stored row with the same primary
        // key.
        realm.copyToRealmOrUpdate(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realmInstance = Realm.getDefaultInstance();
        // executeTransaction commits if execute returns normally and cancels if it throws, so the
        // user and address deletions succeed or fail together.
        realmInstance.executeTransaction(new Realm.Transaction() {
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
        realmInstance.close();
    }

    @Override
    public boolean sendVerificationEmail() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User setPushToken(String pushToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean triggerForgotPassword(String emailAddress) throws Exception {
        // True whenever the request does not throw; the result of the request is not inspected.
        OloUserService.forgotPassword(emailAddress);
        return true;
    }

    @Override
    public void updateContactNumber(String number) throws Exception {
        // The update goes through pushContactDetails, so any failure from the service reaches the
        // caller unwrapped.
        pushContactDetails(UserService.sharedInstance().getOloAuthToken(),number);
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions options) throws Exception {
        // The booleans become the strings "true" or "false" for OloContactOptions, and
        // toContactOptions parses the server reply back into booleans.
        OloContactOptions createdOptions = new OloContactOptions(Boolean.toString(options.optin), Boolean.toString(options.upsell), Boolean.toString(options.emailReceipts), Boolean.toString(options.followUps));
        return toContactOptions(OloUserService.updateContactOptions(UserService.sharedInstance().getOloAuthToken(),createdOptions));
    }

    @Override
    public User updateUser(User user) throws Exception {
        User localUser = UserService.sharedInstance().getLoggedInUser();
        // Name, email, birthday, zip code and subscription come from the passed user, but the
        // token comes from the logged-in user. The fourth field is sent as an empty string.
        OloUser olo_user = new OloUser(localUser.getOloAuthToken(), user.getFirstName(), user.getLastName(), "", user.getEmailAddress(), user.getBirthday(), user.getZipCode(), user.isEmailSubscription());
        User olouser = new User(OloUserService.updateUser(olo_user));
        // Contact details go in a second request, and its return value becomes the returned user's
        // contact number.
        olouser.setContactNumber(OloUserService.updateContactDetails(localUser.getOloAuthToken(), user.getContactNumber()));
        return olouser;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    private List getCachedDeliveryAddresses() {

        Realm realm = Realm.getDefaultInstance();
        // Each stored address is mapped through toAddress. toList emits one list, empty when
        // nothing is stored, so the caller never gets null. The Realm is closed only after the
        // list is built.
        List<DeliveryAddress> addresses = Observable.from(realm.where(RealmDeliveryAddress.class).findAll()).map(new Func1<RealmDeliveryAddress, DeliveryAddress>() {
            @Override
            public DeliveryAddress call(RealmDeliveryAddress realmAddress) {
                return realmAddress.toAddress();
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<DeliveryAddress>());
        realm.close();
        return addresses;
    }

    private ContactOptions toContactOptions(OloContactOptions oloContactOptions) {
        // Boolean.parseBoolean is true only for "true" ignoring case; null or any other text gives
        // false.
        return new ContactOptions( Boolean.parseBoolean(oloContactOptions.optin), Boolean.parseBoolean( oloContactOptions.upsell), Boolean.parseBoolean(oloContactOptions.emailReceipts),Boolean.parseBoolean( oloContactOptions.followUps));
    }

    private void persistDeliveryAddresses(List<DeliveryAddress> addresses) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Conversion runs inside the open transaction. Old rows are then deleted before the new
        // ones are copied in, so the table holds exactly the latest list.
        List<RealmDeliveryAddress> persistedAddresses = Observable.from(addresses).map(new Func1<DeliveryAddress, RealmDeliveryAddress>() {
            @Override
            public RealmDeliveryAddress call(DeliveryAddress deliveryAddress) {
                return new RealmDeliveryAddress(deliveryAddress);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<RealmDeliveryAddress>());
        realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(persistedAddresses);
        realm.commitTransaction();
        realm.close();
    }

    private void pushContactDetails(String authToken, String contactDetails) {
        try {
            OloUserService.updateContactDetails(authToken,contactDetails);
        } catch (Throwable t) {
            // T is inferred as RuntimeException, so checked exceptions pass without being
            // declared. The leading throw tells the compiler this path ends; sneakyThrow never
            // actually returns.
            throw sneakyThrow(t);
        }
    }

    // Rethrows the throwable as it is, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
