/*
 * Connects the app's user account operations to OloUserService, turning Olo response models into
 * User, DeliveryAddress and ContactOptions objects. Most calls take the Olo auth token from
 * UserService's shared instance, while authenticate, createUser and getOrCreate build a User from
 * the response they receive. Realm holds the persisted user, which loadUser reads. It also holds a
 * copy of the delivery addresses, which each remote fetch replaces and the CachedData path reads
 * back. removePersistedUserData clears both tables, and several interface methods throw
 * NotImplementedException.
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
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloUserRepository implements UserRepositoryType, OloRepositoryType {

    /**
     * Reads every cached delivery address row and converts each one to a DeliveryAddress before
     * the realm is closed. toList emits exactly one list, which is empty when no rows are stored.
     */
    private List<DeliveryAddress> loadCachedDeliveryAddresses() {
        Realm realm = Realm.getDefaultInstance();

        List<DeliveryAddress> deliveryAddresses = Observable.from(realm.where(RealmDeliveryAddress.class).findAll())
                .map(new Func1<RealmDeliveryAddress, DeliveryAddress>() {
                    @Override
                    public DeliveryAddress call(RealmDeliveryAddress realmDeliveryAddress) {
                        return realmDeliveryAddress.toAddress();
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<DeliveryAddress>());
        realm.close();
        return deliveryAddresses;
    }

    private ContactOptions toContactOptions(OloContactOptions oloContactOptions) {
        // Boolean.parseBoolean yields true only for the text true in any letter case; null or any
        // other string becomes false.
        boolean optIn = Boolean.parseBoolean(oloContactOptions.optin);
        boolean emailReceiptsEmailAddress = Boolean.parseBoolean(oloContactOptions.emailReceipts);
        boolean followupEmail = Boolean.parseBoolean(oloContactOptions.followUps);
        boolean upsellEmail = Boolean.parseBoolean(oloContactOptions.upsell);
        // ContactOptions takes upsell second, ahead of email receipts and follow-ups, so the
        // argument order differs from the order of the locals above.
        return new ContactOptions(optIn, upsellEmail, emailReceiptsEmailAddress, followupEmail);
    }

    /**
     * Replaces the cached address set. Rows are converted first, then all existing rows are
     * deleted and the new ones inserted in one transaction, so an empty list leaves the table
     * empty.
     */
    private void persistDeliveryAddresses(List<DeliveryAddress> deliveryAddresses) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<RealmDeliveryAddress> realmDeliveryAddresses = Observable.from(deliveryAddresses)
                .map(new Func1<DeliveryAddress, RealmDeliveryAddress>() {
                    @Override
                    public RealmDeliveryAddress call(DeliveryAddress deliveryAddress) {
                        return new RealmDeliveryAddress(deliveryAddress);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmDeliveryAddress>());
        realm.where(RealmDeliveryAddress.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(realmDeliveryAddresses);
        realm.commitTransaction();
        realm.close();
    }

    private void syncContactDetails(String authToken, String phoneNumber) throws Exception {
        // Both createUser and updateContactNumber send the phone number through this one
        // contact-details call.
        OloUserService.updateContactDetails(authToken, phoneNumber);
    }

    @Override
    public User authenticate(String email, String password) throws Exception {
        // The returned User is built straight from the login response; nothing is persisted here,
        // and persistUser is a separate call.
        OloLoginResponseUser oloLoginResponseUser = OloUserService.authenticate(email, password, null);
        User user = new User(oloLoginResponseUser);
        return user;
    }

    @Override
    public User changePassword(String oldPassword, String newPassword) throws Exception {
        // The password change is sent with the logged-in user's token, and that same User object
        // is returned without refetching.
        User user = UserService.sharedInstance().getLoggedInUser();
        OloUserService.changePasswordForUser(user.getOloAuthToken(), oldPassword, newPassword);
        return user;
    }

    @Override
    public User connectWithFacebook(String facebookId, String facebookToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User createUser(User user) throws Exception {
        // Creates the account first. Only when a contact number was given is it sent in a second
        // call, authenticated with the token from the new-account response.
        OloNewUser newUser = new OloNewUser(user.getFirstName(), user.getLastName(), user.getEmailAddress(), user.getPassword(), user.getContactNumber());
        OloNewUserResponse response = OloUserService.createNewUser(newUser);
        User userResult = new User(response);
        if (!user.getContactNumber().isEmpty()) {
            syncContactDetails(response.authToken, user.getContactNumber());
        }
        return userResult;
    }

    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        // Deletes remotely by address id. The Realm copy keeps the row until the next remote
        // getDeliveryAddresses replaces the cached set.
        OloUserService.deleteDeliveryAddress(UserService.sharedInstance().getOloAuthToken(), deliveryAddress.getId());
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
        OloContactOptions oloContactOptions = OloUserService.getContactOptions(UserService.sharedInstance().getOloAuthToken());
        return toContactOptions(oloContactOptions);
    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        // CachedData returns the Realm copy with no network call; any other origin fetches
        // remotely and refreshes that copy before returning.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadCachedDeliveryAddresses();
        }
        OloDeliveryAddress[] addresses = OloUserService.getDeliveryAddresses(UserService.sharedInstance().getOloAuthToken());
        List<DeliveryAddress> deliveryAddresses = new ArrayList<>();
        // Each Olo address is wrapped in the order the service returned it.
        for (int x = 0; x < addresses.length; x++) {
            OloDeliveryAddress oloDeliveryAddress = addresses[x];
            deliveryAddresses.add(new DeliveryAddress(oloDeliveryAddress));
        }
        persistDeliveryAddresses(deliveryAddresses);
        return deliveryAddresses;
    }

    @Override
    public MigrationUser getMigrationUser(String uuid) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getOrCreate(String email, String password) throws Exception {
        // Makes two requests: the first yields an Olo token for the credentials, and the second
        // uses that token to load the profile the User is built from.
        String oloToken = OloUserService.getOrCreateUser(email, password);
        OloUser user = OloUserService.getUserIntormation(oloToken);
        return new User(user);
    }

    @Override
    public String getSecondaryAuthToken(String email, String password) throws Exception {
        // Same service call as getOrCreate, but only the token is returned and no profile is
        // loaded.
        return OloUserService.getOrCreateUser(email, password);
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSurveyUrl(String baseUrl) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // Both requests use the token of the user passed in, not the logged-in user. The contact
        // number comes from a separate call and is set on the new User.
        OloUser oloUser = OloUserService.getUserIntormation(user.getOloAuthToken());
        User userResult = new User(oloUser);
        userResult.setContactNumber(OloUserService.getContactDetails(user.getOloAuthToken()));
        return userResult;
    }

    @Override
    public User loadUser() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Only the first stored RealmUser is read, and with none, UserNotAuthenticated is thrown.
        // The realm is closed on both branches, and the User is built before the close.
        RealmUser persistedRealmUser = realm.where(RealmUser.class).findFirst();
        if (persistedRealmUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        } else {
            User user = persistedRealmUser.user();
            realm.close();
            return user;
        }
    }

    @Override
    public boolean logout() throws Exception {
        // Disables the logged-in user's Olo token remotely and returns true whenever the call does
        // not throw; local Realm data is not touched here.
        OloUserService.disableUser(UserService.sharedInstance().getLoggedInUser().getOloAuthToken());
        return true;
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealm inserts rather than updates, and loadUser reads only the first RealmUser
        // row.
        realm.copyToRealm(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits when execute returns and cancels if it throws, so the user
        // and address tables are cleared together or not at all.
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                RealmUser persistedFavoriteRealmUser = realm.where(RealmUser.class).findFirst();
                if (persistedFavoriteRealmUser != null) {
                    persistedFavoriteRealmUser.deleteFromRealm();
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
    public User setPushToken(String pushToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean triggerForgotPassword(String emailAddress) throws Exception {
        // Returns true whenever the request does not throw; no user token is sent.
        OloUserService.forgotPassword(emailAddress);
        return true;
    }

    @Override
    public void updateContactNumber(String phoneNumber) throws Exception {
        syncContactDetails(UserService.sharedInstance().getOloAuthToken(), phoneNumber);
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        // Each flag is sent as the string true or false, in the order optin, upsell,
        // emailReceipts, followUps.
        OloContactOptions oloContactOptions = new OloContactOptions(Boolean.toString(contactOptions.optin),
                Boolean.toString(contactOptions.upsell),
                Boolean.toString(contactOptions.emailReceipts),
                Boolean.toString(contactOptions.followUps)
        );

        // The result is parsed from the options the service returns, not from the ones sent.
        oloContactOptions = OloUserService.updateContactOptions(UserService.sharedInstance().getOloAuthToken(), oloContactOptions);
        ContactOptions returnedContactOptions = toContactOptions(oloContactOptions);
        return returnedContactOptions;
    }

    @Override
    public User updateUser(User user) throws Exception {
        User existingUser = UserService.sharedInstance().getLoggedInUser();
        // Profile fields come from the edited user, but the token comes from the logged-in user,
        // so the update applies to the current session's account.
        OloUser oloUser = new OloUser(
                existingUser.getOloAuthToken(),
                user.getFirstName(),
                user.getLastName(),
                "",
                user.getEmailAddress(),
                user.getBirthday(),
                user.getZipCode(),
                Boolean.valueOf(user.isEmailSubscription())
        );

        OloUser userUpdated = OloUserService.updateUser(oloUser);

        User updatedUser = new User(userUpdated);

        // The phone number is updated in a second request, and the result carries the value this
        // call returns rather than any number from the profile update.
        String contactNumber = OloUserService.updateContactDetails(existingUser.getOloAuthToken(), user.getContactNumber());

        updatedUser.setContactNumber(contactNumber);


        return updatedUser;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        throw new NotImplementedException();
    }
}
