/*
 * Converts between the app's User and UserRelation models and the Punchh models, forwards account
 * operations to PunchhUserService, and keeps the signed-in user and the profile survey questions
 * in Realm. Calls that return a full profile from the server pass the new User to
 * PunchhStoreRepository.updateLocalFavoriteStores, so local store rows follow the server's
 * favourite list. Most authenticated calls take the Punchh token from UserService rather than from
 * the objects passed in. Survey questions are stored by persistProfileFieldQuestions and read back
 * by getSurveyQuestions.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.UserRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMigrationUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProfileFieldQuestion;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhUserRepository implements UserRepositoryType, NomNomRepositoryType {
    /**
     * Copies each User field onto a new PunchhUser. The Punchh auth token becomes the access token
     * and the contact number becomes the phone number. Relations are converted too, so a null
     * relation list becomes an empty list.
     */
    private PunchhUser toPunchhUser(User user) {
        PunchhUser punchhUser = new PunchhUser();
        punchhUser.setAccessToken(user.getPunchhAuthToken());
        punchhUser.setFirstName(user.getFirstName());
        punchhUser.setLastName(user.getLastName());
        punchhUser.setEmailId(user.getEmailAddress());
        punchhUser.setSecondaryEmailId(user.getSecondaryEmailAddress());
        punchhUser.setZipCode(user.getZipCode());
        punchhUser.setFavouriteLocations(user.getFavouriteLocations());
        punchhUser.setPassword(user.getPassword());
        punchhUser.setPhoneNumber(user.getContactNumber());
        punchhUser.setBirthday(user.getBirthday());
        punchhUser.setGender(user.getGender());
        punchhUser.setGcmRegId(user.getGcmRegId());
        punchhUser.setMarketingEmailSubscription(user.isEmailSubscription());
        punchhUser.setMarketingPushNotificationSubscription(user.isPushNotificationSubscription());
        punchhUser.setProfileFieldAnswers(user.getSurveyAnswers());
        punchhUser.setReferralCode(user.getReferralCode());
        punchhUser.setInviteCode(user.getInviteCode());
        punchhUser.setReferralPath(user.getReferrerPath());
        punchhUser.setTermsAndConditions(user.isTermsAndConditions());
        List<PunchhUserRelation> punchhUserRelations = toPunchhUserRelations(user.getUserRelation());
        punchhUser.setUserRelations(punchhUserRelations);
        return punchhUser;
    }

    /**
     * Copies only id, birthday, name and relation. The same conversion serves create, update and
     * delete requests.
     */
    private PunchhUserRelation toPunchhUserRelation(UserRelation userRelation) {
        PunchhUserRelation punchhUserRelation = new PunchhUserRelation();
        punchhUserRelation.setId(userRelation.getId());
        punchhUserRelation.setBirthday(userRelation.getBirthday());
        punchhUserRelation.setName(userRelation.getName());
        punchhUserRelation.setRelation(userRelation.getRelation());
        return punchhUserRelation;
    }

    /**
     * Null or empty input returns a new empty list. Otherwise each relation is converted in order
     * and collected synchronously.
     */
    private List<PunchhUserRelation> toPunchhUserRelations(List<UserRelation> userRelations) {
        List<PunchhUserRelation> punchhUserRelations = new ArrayList<>();
        if (userRelations != null && userRelations.size() > 0) {
            punchhUserRelations = (List<PunchhUserRelation>) Observable.from(userRelations).map(new Func1<UserRelation, PunchhUserRelation>() {
                @Override
                public PunchhUserRelation call(UserRelation userRelation) {
                    return toPunchhUserRelation(userRelation);
                }
            }).toList().toBlocking().first();
        }
        return punchhUserRelations;
    }


    /**
     * Returns only questions whose dataType equals the MultipleChoiceMultipleAnswer value,
     * converted before the Realm closes. Stored questions of any other type are left out.
     */
    private List<SurveyQuestion> loadRealmSurveyQuestions() {
        Realm realm = Realm.getDefaultInstance();
        List<SurveyQuestion> result = (List<SurveyQuestion>) Observable.from(realm.where(RealmSurveyQuestion.class).equalTo("dataType", SurveyQuestion.SurveyQuestionFieldType.MultipleChoiceMultipleAnswer.value).findAll()).map(new Func1<RealmSurveyQuestion, SurveyQuestion>() {
            @Override
            public SurveyQuestion call(RealmSurveyQuestion realmSurveyQuestion) {
                return realmSurveyQuestion.surveyQuestion();
            }
        }).toList().toBlocking().first();

        realm.close();
        return result;
    }

    /**
     * Replaces the whole stored question set in one transaction. Existing rows are deleted, then
     * each Punchh question becomes a SurveyQuestion and then a RealmSurveyQuestion. A null list
     * leaves stored questions untouched, and an empty list clears them.
     */
    public static void persistProfileFieldQuestions(List<PunchhProfileFieldQuestion> punchhProfileFieldQuestions) {
        if (punchhProfileFieldQuestions != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // Delete existing survey questions
            realm.where(RealmSurveyQuestion.class).findAll().deleteAllFromRealm();

            List<SurveyQuestion> surveyQuestions = (List<SurveyQuestion>) Observable.from(punchhProfileFieldQuestions).map(new Func1<PunchhProfileFieldQuestion, SurveyQuestion>() {
                @Override
                public SurveyQuestion call(PunchhProfileFieldQuestion punchhProfileFieldQuestion) {
                    return new SurveyQuestion(punchhProfileFieldQuestion);
                }
            }).toList().toBlocking().first();

            List<RealmSurveyQuestion> realmSurveyQuestions = (List<RealmSurveyQuestion>) Observable.from(surveyQuestions).map(new Func1<SurveyQuestion, RealmSurveyQuestion>() {
                @Override
                public RealmSurveyQuestion call(SurveyQuestion surveyQuestion) {
                    return new RealmSurveyQuestion(surveyQuestion);
                }
            }).toList().toBlocking().first();

            realm.copyToRealmOrUpdate(realmSurveyQuestions);
            realm.commitTransaction();
            realm.close();
        }
    }

    /*---------------------------------------------------------------------------------------
    | Interface Methods
    ------------------------------------------------------------------------------------------*/
    @Override
    public User authenticate(String username, String password) throws Exception {
        // The network login runs first. If it throws, the local favorite flags are never touched.
        PunchhUser punchhUser = PunchhUserService.loginUser(username, password);
        User user = new User(punchhUser);

        // Update the local store information with favourite data
        PunchhStoreRepository.updateLocalFavoriteStores(user);

        return user;
    }

    @Override
    public User changePassword(String oldPassword, String newPassword) throws Exception {
        // The returned User is built from the server reply. Unlike login, this does not refresh
        // local favorite flags.
        PunchhUser punchhUser = PunchhUserService.changePassword(oldPassword, newPassword, UserService.sharedInstance().getPunchhAuthToken());
        return new User(punchhUser);
    }

    @Override
    public User connectWithFacebook(String userId, String token) throws Exception {
        PunchhUser punchhUser = PunchhUserService.connectWithFacebook(userId, token);
        User user = new User(punchhUser);

        // Update the local store information with favourite data
        PunchhStoreRepository.updateLocalFavoriteStores(user);

        return user;
    }

    @Override
    public User createUser(User user) throws Exception {
        // toPunchhUser sends the password, referral fields and relations. The server's reply, not
        // the passed user, becomes the returned User.
        PunchhUser punchhUser = PunchhUserService.signUpUser(toPunchhUser(user));
        User newUser = new User(punchhUser);

        // Update the local store information with favourite data
        PunchhStoreRepository.updateLocalFavoriteStores(newUser);

        return newUser;
    }

    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        // Returns null when the service gives back no relation. Otherwise the reply is wrapped as
        // a UserRelation.
        PunchhUserRelation punchhUserRelation = PunchhUserService.createUserRelation(UserService.sharedInstance().getPunchhAuthToken(), toPunchhUserRelation(userRelation));
        if (punchhUserRelation != null)
            return new UserRelation(punchhUserRelation);
        return null;
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        // The relation is converted whole, although the delete request may rely only on some of
        // its fields.
        return PunchhUserService.deleteUserRelation(UserService.sharedInstance().getPunchhAuthToken(), toPunchhUserRelation(userRelation));
    }

    @Override
    public String getContactNumber() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public ContactOptions getContactOptions() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public MigrationUser getMigrationUser(String authToken) throws Exception {
        // Authenticates with the token passed in, not the one held by UserService.
        PunchhMigrationUser punchhMigrationUser = PunchhUserService.migration(authToken);
        return new MigrationUser(punchhMigrationUser);
    }

    @Override
    public User getOrCreate(String email, String name) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSecondaryAuthToken(String identityProviderUserId, String identityProviderToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not read. The list stays empty until persistProfileFieldQuestions has
        // stored questions of the multiple-answer type.
        return loadRealmSurveyQuestions();
    }

    @Override
    public String getSurveyUrl(String surveyId) throws Exception {
        // Returns only the surveyUrl field of the service reply.
        return PunchhUserService.getUserSurvey(UserService.sharedInstance().getPunchhAuthToken(), surveyId).surveyUrl;
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // Fetches by the passed user's id but authorizes with the token from UserService, then
        // refreshes local favorite flags from the reply.
        PunchhUser punchhUser = PunchhUserService.getUser(user.getUserId(), UserService.sharedInstance().getPunchhAuthToken());
        User newUser = new User(punchhUser);

        // Update the local store information with favourite data
        PunchhStoreRepository.updateLocalFavoriteStores(newUser);

        return newUser;
    }

    @Override
    public User loadUser() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // The first stored RealmUser is taken as the signed-in user. With no row, the Realm is
        // closed and UserNotAuthenticated is thrown.
        RealmUser realmUser = realm.where(RealmUser.class).findFirst();
        if (realmUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        }

        User user = realmUser.user();
        realm.close();
        return user;
    }

    @Override
    public boolean logout() throws Exception {
        return PunchhUserService.logOut(UserService.sharedInstance().getPunchhAuthToken());
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealm inserts a new row rather than updating an existing one.
        realm.copyToRealm(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits when execute returns and cancels if it throws. The second
        // query removes any further rows, so the user table ends empty.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete user
                RealmUser realmUser = realm.where(RealmUser.class).findFirst();
                if (realmUser != null) {
                    realmUser.deleteFromRealm();
                }

                // Delete any remaining users
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
            }
        });

        realm.close();
    }

    @Override
    public boolean sendVerificationEmail() throws Exception {
        return PunchhUserService.sendVerificationEmail(UserService.sharedInstance().getPunchhAuthToken());
    }

    @Override
    public User setPushToken(String tokenString) throws Exception {
        User user = UserService.sharedInstance().getLoggedInUser();
        String currentToken = user.getGcmRegId();
        // If the logged-in user already holds this push id, the user is returned without a network
        // call. A null current id always leads to an update.
        if (currentToken != null && currentToken.equals(tokenString)) {
            return user;
        }

        // Only the access token and the new push id are set on the request object.
        PunchhUser updatedPunchhUser = new PunchhUser();
        updatedPunchhUser.setAccessToken(UserService.sharedInstance().getPunchhAuthToken());
        updatedPunchhUser.setGcmRegId(tokenString);
        updatedPunchhUser = PunchhUserService.updateUser(updatedPunchhUser);

        User newUser = new User(updatedPunchhUser);
        // The push id is set again on the returned User, so it holds the new id whatever the reply
        // contains.
        newUser.setGcmRegId(tokenString);

        return newUser;

    }

    @Override
    public boolean triggerForgotPassword(String username) throws Exception {
        return PunchhUserService.triggerForgotPassword(username);
    }

    @Override
    public void updateContactNumber(String contactNumber) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User updateUser(User user) throws Exception {

        // Overwrites the token on the caller's own User object before mapping it, so the caller
        // sees that change too.
        user.setPunchhAuthToken(UserService.sharedInstance().getPunchhAuthToken());
        PunchhUser punchhUser = PunchhUserService.updateUser(toPunchhUser(user));
        User newUser = new User(punchhUser);

        // Update the local store information with favourite data
        PunchhStoreRepository.updateLocalFavoriteStores(newUser);

        return newUser;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        // Returns null when the service gives back no relation, just as createUserRelation does.
        PunchhUserRelation punchhUserRelation = PunchhUserService.updateUserRelation(UserService.sharedInstance().getPunchhAuthToken(), toPunchhUserRelation(userRelation));
        if (punchhUserRelation != null)
            return new UserRelation(punchhUserRelation);
        return null;
    }

}
