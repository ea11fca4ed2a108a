/*
 * Bridges the app's User model and the Punchh user API. Calls go out through PunchhUserService
 * with the session token from UserService, and responses come back wrapped as User or
 * UserRelation. After login, Facebook connect, sign-up, profile fetch and profile update, the
 * returned user's favorites string is pushed into the store cache through
 * PunchhStoreRepository.updateLocalFavoriteStores, so store flags match the server. Realm holds
 * the signed-in user and the profile survey questions: persistProfileFieldQuestions fills the
 * question table, and getSurveyQuestions reads a subset of it back.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMigrationUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProfileFieldQuestion;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmSurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Network.Interface.NomNomRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.UserRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhUserRepository implements UserRepositoryType, NomNomRepositoryType {

    /**
     * Replaces the whole survey question table with the given questions in one transaction. A null
     * list leaves the stored questions as they are, while an empty list clears them.
     */
    public static void persistProfileFieldQuestions(List<PunchhProfileFieldQuestion> profileFieldQuestions) {
        if (profileFieldQuestions != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            realm.where(RealmSurveyQuestion.class).findAll().deleteAllFromRealm();

            // Each Punchh question is converted to the SurveyQuestion model before it becomes a
            // Realm row, so the stored form holds only what SurveyQuestion keeps from the
            // response.
            List<SurveyQuestion> questions = Observable.from(profileFieldQuestions)
                    .map(new Func1<PunchhProfileFieldQuestion, SurveyQuestion>() {
                        @Override
                        public SurveyQuestion call(PunchhProfileFieldQuestion punchhProfileFieldQuestion) {
                            return new SurveyQuestion(punchhProfileFieldQuestion);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .single();

            List<RealmSurveyQuestion> realmQuestions = Observable.from(questions)
                    .map(new Func1<SurveyQuestion, RealmSurveyQuestion>() {
                        @Override
                        public RealmSurveyQuestion call(SurveyQuestion surveyQuestion) {
                            return new RealmSurveyQuestion(surveyQuestion);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .single();

            realm.copyToRealmOrUpdate(realmQuestions);

            realm.commitTransaction();
            realm.close();
        }
    }

    // region Private functions

    private PunchhUser toPunchhUser(User user) {
        // Builds the request body shared by signUpUser and updateUser. It copies every profile
        // field those calls send, including the access token, password and device registration id.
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
        // Relations pass through toPunchhUserRelations, which turns null or empty input into an
        // empty list rather than null.
        punchhUser.setUserRelations(toPunchhUserRelations(user.getUserRelation()));
        return punchhUser;
    }

    private PunchhUserRelation toPunchhUserRelation(UserRelation userRelation) {
        PunchhUserRelation punchUserRelation = new PunchhUserRelation();
        punchUserRelation.setId(userRelation.getId());
        punchUserRelation.setBirthday(userRelation.getBirthday());
        punchUserRelation.setName(userRelation.getName());
        punchUserRelation.setRelation(userRelation.getRelation());
        return punchUserRelation;
    }

    /**
     * Returns a fresh empty list for null or empty input; otherwise it maps each relation
     * one-to-one and keeps the order.
     */
    private List<PunchhUserRelation> toPunchhUserRelations(List<UserRelation> userRelations) {
        if (userRelations==null || userRelations.size()<=0)
            return new ArrayList<>();
        return Observable.from(userRelations)
                .map(new Func1<UserRelation, PunchhUserRelation>() {
                    @Override
                    public PunchhUserRelation call(UserRelation userRelation) {
                        return toPunchhUserRelation(userRelation);
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }

    /**
     * Keeps only questions whose dataType equals the MultipleChoiceMultipleAnswer value, so
     * getSurveyQuestions returns only that kind, read from the cache.
     */
    private List<SurveyQuestion> loadMultipleChoiceQuestions() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmSurveyQuestion> multipleChoiceQuestions = realm.where(RealmSurveyQuestion.class)
                .equalTo("dataType", SurveyQuestion.SurveyQuestionFieldType.MultipleChoiceMultipleAnswer.value)
                .findAll();

        List<SurveyQuestion> questions = Observable.from(multipleChoiceQuestions)
                .map(new Func1<RealmSurveyQuestion, SurveyQuestion>() {
                    @Override
                    public SurveyQuestion call(RealmSurveyQuestion realmSurveyQuestion) {
                        return realmSurveyQuestion.surveyQuestion();
                    }
                })
                .toList()
                .toBlocking()
                .single();

        realm.close();

        return questions;
    }

    // endregion

    @Override
    public User authenticate(String email, String password) throws Exception {
        PunchhUser puncUser = PunchhUserService.loginUser(email, password);
        User user = new User(puncUser);
        // Syncs the cached stores' favorite flags from the server's favorites string before
        // returning the user. The user itself is not persisted here.
        PunchhStoreRepository.updateLocalFavoriteStores(user);
        return user;
    }

    @Override
    public User changePassword(String oldPassword, String newPassword) throws Exception {
        // Unlike the login and profile paths, this does not resync the store favorite flags.
        PunchhUser punchUser = PunchhUserService.changePassword(oldPassword, newPassword,UserService.sharedInstance().getPunchhAuthToken());
        return new User(punchUser);
    }

    @Override
    public User connectWithFacebook(String facebookId, String userToken) throws Exception {
        PunchhUser punchUser = PunchhUserService.connectWithFacebook(facebookId, userToken);
        User user = new User(punchUser);
        PunchhStoreRepository.updateLocalFavoriteStores(user);
        return user;
    }

    @Override
    public User createUser(User user) throws Exception {
        // The sign-up response, not the submitted user, becomes the returned user and drives the
        // favorite-flag sync.
        PunchhUser punchhUser = PunchhUserService.signUpUser(toPunchhUser(user));
        User loggedInUser = new User(punchhUser);
        PunchhStoreRepository.updateLocalFavoriteStores(loggedInUser);
        return loggedInUser;
    }


    @Override
    public UserRelation createUserRelation(UserRelation userRelation) throws Exception {
        PunchhUserRelation createdUserRelation = PunchhUserService.createUserRelation(UserService.sharedInstance().getPunchhAuthToken(),toPunchhUserRelation(userRelation));
        // A null service response yields null rather than an exception.
        return (createdUserRelation!=null)?new UserRelation(createdUserRelation):null;
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteUserRelation(UserRelation userRelation) throws Exception {
        // Sends only the converted relation and the session token, and passes the service's
        // boolean result through.
        return PunchhUserService.deleteUserRelation(UserService.sharedInstance().getPunchhAuthToken(),toPunchhUserRelation(userRelation));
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
    public MigrationUser getMigrationUser(String s) throws Exception {
        // Passes the string straight to the migration lookup and wraps the response as a
        // MigrationUser.
        PunchhMigrationUser punchhMigrationUser = PunchhUserService.migration(s);
        return new MigrationUser(punchhMigrationUser);
    }

    @Override
    public User getOrCreate(String s, String s1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getSecondaryAuthToken(String s, String s1)
            throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception {
        return loadMultipleChoiceQuestions();
    }

    @Override
    public String getSurveyUrl(String surveyCode) throws Exception {
        // Fetches the survey for the code with the session token and returns only its URL.
        return PunchhUserService.getUserSurvey(UserService.sharedInstance().getPunchhAuthToken(),surveyCode).surveyUrl;
    }

    @Override
    public User getUserInformation(User user, DataOrigin dataOrigin) throws Exception {
        // Fetches the profile by the given user's id with the current session token, so the result
        // reflects the server's copy, then resyncs the favorite flags.
        PunchhUser punchhUser = PunchhUserService.getUser(user.getUserId(), UserService.sharedInstance().getPunchhAuthToken());
        User userInfo = new User(punchhUser);
        PunchhStoreRepository.updateLocalFavoriteStores(userInfo);
        return userInfo;
    }

    @Override
    public User loadUser() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Reads the first cached user row; when there is none, the Realm is closed before
        // UserNotAuthenticated is thrown.
        RealmUser realmUser = realm.where(RealmUser.class).findFirst();

        User user;
        if (realmUser == null) {
            realm.close();
            throw new UserNotAuthenticated();
        } else {
            // The row is converted to a plain User before close, so it stays readable afterwards.
            user = realmUser.user();
        }

        realm.close();

        return user;
    }

    @Override
    public boolean logout() throws Exception {
        // Returns the service's logout result; cached Realm data is not removed here.
        return PunchhUserService.logOut(UserService.sharedInstance().getPunchhAuthToken());
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Inserts a new row with copyToRealm rather than copyToRealmOrUpdate;
        // removePersistedUserData empties the table.
        realm.copyToRealm(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }


    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits when the block returns and cancels if it throws; the block
        // removes every cached user row.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser realmUser = realm.where(RealmUser.class).findFirst();
                if (realmUser != null) {
                    realmUser.deleteFromRealm();
                }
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
    public User setPushToken(String registrationId) throws Exception {
        // Only update if we haven't already done it for this GCM RegId
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        String gcmRegId = loggedInUser.getGcmRegId();
        // For example, with a stored id "abc" and registrationId "abc", the logged-in user is
        // returned with no network call. A null or different stored id sends an update carrying
        // only the token and the new id.
        if (gcmRegId == null || !gcmRegId.equals(registrationId)) {
            PunchhUser punchhUser = new PunchhUser();
            punchhUser.setAccessToken(UserService.sharedInstance().getPunchhAuthToken());
            punchhUser.setGcmRegId(registrationId);
            PunchhUser user = PunchhUserService.updateUser(punchhUser);
            loggedInUser = new User(user);
            // The new id is set on the returned user directly, whatever the response carried.
            loggedInUser.setGcmRegId(registrationId);
        }
        return loggedInUser;
    }

    @Override
    public boolean triggerForgotPassword(String s) throws Exception {
        return PunchhUserService.triggerForgotPassword(s);
    }

    @Override
    public void updateContactNumber(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public User updateUser(User user) throws Exception {
        // Writes the current session token into the caller's User before conversion, since
        // toPunchhUser copies it as the access token.
        user.setPunchhAuthToken(UserService.sharedInstance().getPunchhAuthToken());
        PunchhUser punchhUser = PunchhUserService.updateUser(toPunchhUser(user));
        User updatedUser = new User(punchhUser);
        PunchhStoreRepository.updateLocalFavoriteStores(updatedUser);
        return updatedUser;
    }

    @Override
    public UserRelation updateUserRelation(UserRelation userRelation) throws Exception {
        PunchhUserRelation updatedUserRelation = PunchhUserService.updateUserRelation(UserService.sharedInstance().getPunchhAuthToken(),toPunchhUserRelation(userRelation));
        // A null service response yields null rather than an exception.
        return (updatedUserRelation!=null)?new UserRelation(updatedUserRelation):null;
    }
}
