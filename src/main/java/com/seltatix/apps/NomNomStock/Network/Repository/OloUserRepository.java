/*
 * Implements the user repository against the Olo service: account, password, contact,
 * contact-option and delivery-address operations call OloUserService with an Olo auth token,
 * mostly read from UserService's shared instance, and convert the responses into the app's User,
 * ContactOptions and DeliveryAddress models. Realm's default instance is the local cache for the
 * persisted user and the last fetched delivery address list, and every Realm access here opens and
 * closes its own instance. A network fetch of delivery addresses overwrites that cache, and
 * removePersistedUserData clears both the user and the address tables. Several interface methods
 * are not supported by this backend and throw NotImplementedException.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloContactOptions;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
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

public class OloUserRepository implements UserRepositoryType, OloRepositoryType {

    /**
     * Reads every cached RealmDeliveryAddress and converts each to a DeliveryAddress while the
     * Realm is still open: Observable.from runs synchronously and toBlocking waits for the list,
     * so all conversions finish before close. toList emits one list even when there are no rows,
     * so an empty cache yields an empty list.
     */
    private List<DeliveryAddress> loadCachedDeliveryAddresses() {
        Realm realm = Realm.getDefaultInstance();
        List<DeliveryAddress> addresses = Observable.from(realm.where(RealmDeliveryAddress.class).findAll()).map(new Func1<RealmDeliveryAddress, DeliveryAddress>() {
            @Override
            public DeliveryAddress call(RealmDeliveryAddress deliveryAddress) {
                return deliveryAddress.toAddress();
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<DeliveryAddress>());
        realm.close();
        return addresses;
    }

    /**
     * Olo sends each option as a string, and Boolean.parseBoolean gives true only for "true" in
     * any letter case, so "TRUE" maps to true while "yes", "1" or null map to false.
     */
    private ContactOptions parseContactOptions(OloContactOptions options) {
        boolean optIn = Boolean.parseBoolean(options.optin);
        boolean emailReceipts = Boolean.parseBoolean(options.emailReceipts);
        boolean followUps = Boolean.parseBoolean(options.followUps);
        boolean upsell = Boolean.parseBoolean(options.upsell);

        // The argument order here (optIn, upsell, emailReceipts, followUps) differs from the parse
        // order above and must stay matched to the ContactOptions constructor.
        return new ContactOptions(optIn, upsell, emailReceipts, followUps);
    }

    /**
     * Replaces the cached address list wholesale: the new Realm objects are built, all existing
     * rows are deleted and the new ones copied inside one transaction, so the delete and the
     * insert commit together. An empty list leaves the cache empty.
     */
    private void saveDeliveryAddresses(List<DeliveryAddress> addresses) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<RealmDeliveryAddress> realmAddresses = Observable.from(addresses).map(new Func1<DeliveryAddress, RealmDeliveryAddress>() {
            @Override
            public RealmDeliveryAddress call(DeliveryAddress deliveryAddress) {
                return new RealmDeliveryAddress(deliveryAddress);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<RealmDeliveryAddress>());
        realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(realmAddresses);
        realm.commitTransaction();

        realm.close();
    }

    private void updateContactDetails(String authToken, String phoneNumber) throws Exception {
        OloUserService.updateContactDetails(authToken, phoneNumber);
    }

    @Override
    public User authenticate(String email, String password) throws Exception {
        OloLoginResponseUser oloLoginResponseUser = OloUserService.authenticate(email, password, null);
        return new User(oloLoginResponseUser);
    }

    @Override
    public User changePassword(String currentPassword, String newPassword) throws Exception {
        // The token comes from the logged-in user, and that same User object is returned unchanged
        // once the service call returns without throwing.
        User user = UserService.sharedInstance().getLoggedInUser();
        OloUserService.changePasswordForUser(user.getOloAuthToken(), currentPassword, newPassword);
        return user;
    }

    @Override
    public User connectWithFacebook(String facebookId, String facebookAccessToken) throws Exception {
        // Facebook connection is not supported by this repository, so callers get
        // NotImplementedException, as with the other methods that throw it here.
        throw new NotImplementedException();
    }

    @Override
    public User createUser(User user) throws Exception {
        OloNewUser oloUser = new OloNewUser(user.getFirstName(), user.getLastName(), user.getEmailAddress(), user.getPassword(), user.getContactNumber());
        OloNewUserResponse response = OloUserService.createNewUser(oloUser);
        // The account is created first, and the contact number is set afterwards with the token
        // from the creation response, only when a number was supplied. The returned User is built
        // from the creation response, before that contact update.
        User userResponse = new User(response);

        //update the contact details
        if (!user.getContactNumber().isEmpty()) {
            this.updateContactDetails(response.authToken, user.getContactNumber());
        }

        return userResponse;
    }

    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress address) throws Exception {
        // The address is deleted on the server only; the Realm address cache is not touched here
        // and is replaced on the next network fetch.
        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloUserService.deleteDeliveryAddress(authToken, address.getId());
    }

    @Override
    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getContactNumber() throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        return OloUserService.getContactDetails(authToken);
    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloContactOptions oloContactOptions = OloUserService.getContactOptions(authToken);
        return parseContactOptions(oloContactOptions);
    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        // The cached origin returns the Realm copy with no network call; every other DataOrigin
        // value fetches from Olo.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadCachedDeliveryAddresses();
        }

        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloDeliveryAddress[] addresses = OloUserService.getDeliveryAddresses(authToken);
        List<DeliveryAddress> res = new ArrayList<>();
        for (int i = 0; i < addresses.length; i++) {
            res.add(new DeliveryAddress(addresses[i]));
        }
        // Each network fetch overwrites the local cache with the list just fetched, so a later
        // CachedData read returns this list.
        saveDeliveryAddresses(res);
        return res;
    }

    @Override
    public MigrationUser getMigrationUser(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getOrCreate(String email, String phone) throws Exception {
        // The two calls must run in this order: the token returned by get-or-create is what the
        // profile lookup needs.
        String authToken = OloUserService.getOrCreateUser(email, phone);
        OloUser oloUser = OloUserService.getUserIntormation(authToken);
        return new User(oloUser);
    }

    @Override
    public String getSecondaryAuthToken(String email, String phone) throws Exception {
        // This is the same get-or-create call as in getOrCreate, but only the token is returned,
        // with no profile lookup.
        return OloUserService.getOrCreateUser(email, phone);
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSurveyUrl(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // The profile and the phone number come from two separate Olo calls that both use the
        // given user's token, and the phone from the second call is set on the User built from the
        // first.
        OloUser oloUser = OloUserService.getUserIntormation(user.getOloAuthToken());
        User olouser = new User(oloUser);

        String phone = OloUserService.getContactDetails(user.getOloAuthToken());
        olouser.setContactNumber(phone);
        return olouser;
    }

    @Override
    public User loadUser() throws Exception {
        // Only the first stored RealmUser is read. The User is extracted before close, and when
        // none is stored the Realm is closed before UserNotAuthenticated is thrown, so the
        // instance is not left open.
        Realm realm = Realm.getDefaultInstance();
        RealmUser cachedUser = realm.where(RealmUser.class).findFirst();
        if (cachedUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        }

        User user = cachedUser.user();
        realm.close();
        return user;
    }

    @Override
    public boolean logout() throws Exception {
        // Disables the logged-in user's Olo token on the server while the local Realm data stays
        // in place; removePersistedUserData is what clears it. Returns true whenever the service
        // call doesn't throw.
        OloUserService.disableUser(UserService.sharedInstance().getLoggedInUser().getOloAuthToken());
        return true;
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts the user or overwrites the stored record with the same
        // primary key, so repeated saves don't add duplicate rows.
        realm.copyToRealmOrUpdate(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits the removal of the cached user rows and of the delivery
        // address cache together, and cancels the transaction if the block throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser cachedUser = realm.where(RealmUser.class).findFirst();
                if (cachedUser != null) {
                    cachedUser.deleteFromRealm();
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
    public User setPushToken(String token) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean triggerForgotPassword(String email) throws Exception {
        // Returns true whenever the request doesn't throw; service failures reach the caller as
        // exceptions.
        OloUserService.forgotPassword(email);
        return true;
    }

    @Override
    public void updateContactNumber(String phoneNumber) throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        updateContactDetails(authToken, phoneNumber);
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        // The booleans are sent as strings in the order the OloContactOptions constructor takes
        // them. The server's reply is parsed and returned, not the input.
        OloContactOptions oloContactOptions = new OloContactOptions(
                Boolean.toString(contactOptions.optin),
                Boolean.toString(contactOptions.upsell),
                Boolean.toString(contactOptions.emailReceipts),
                Boolean.toString(contactOptions.followUps));

        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloContactOptions result = OloUserService.updateContactOptions(authToken, oloContactOptions);
        return parseContactOptions(result);
    }

    @Override
    public User updateUser(User user) throws Exception {
        // The Olo token comes from the logged-in user, and the passed user supplies only the new
        // field values. The profile update and the contact update are separate calls, so if the
        // second throws, the first has already been applied.
        User currentUser = UserService.sharedInstance().getLoggedInUser();
        OloUser oloUser = new OloUser(currentUser.getOloAuthToken(), user.getFirstName(), user.getLastName(), "", user.getEmailAddress(), user.getBirthday(), user.getZipCode(), user.isEmailSubscription());

        OloUser result = OloUserService.updateUser(oloUser);
        User updatedUser = new User(result);

        // The number returned by the contact update replaces whatever number the profile response
        // carried.
        String phoneNumber = OloUserService.updateContactDetails(currentUser.getOloAuthToken(), user.getContactNumber());
        updatedUser.setContactNumber(phoneNumber);

        return updatedUser;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }
}
