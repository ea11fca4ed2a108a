/*
 * Declares account operations. These cover signing in with email and password or a Facebook token,
 * creating and updating users, passwords, contact data, delivery addresses, user relations,
 * surveys and push tokens. It also declares persistUser, loadUser and removePersistedUserData for
 * stored user data. Every method declares throws Exception.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;

import java.util.List;

public interface UserRepositoryType extends NomNomRepositoryType {
    User authenticate(String email, String password) throws Exception;

    User changePassword(String oldPassword, String newPassword) throws Exception;

    /**
     * Takes both the Facebook token and the Facebook user id as Strings.
     */
    User connectWithFacebook(String fbToken, String fbUserID) throws Exception;

    User createUser(User user) throws Exception;

    UserRelation createUserRelation(UserRelation userRelation) throws Exception;

    void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception;

    boolean deleteUserRelation(UserRelation userRelation) throws Exception;

    String getContactNumber() throws Exception;

    ContactOptions getContactOptions() throws Exception;

    List<DeliveryAddress> getDeliveryAddresses(DataOrigin dataOrigin) throws Exception;

    MigrationUser getMigrationUser(String migrationCode) throws Exception;

    /**
     * Takes the same email and password pair as authenticate and also returns a User.
     */
    User getOrCreate(String email, String password) throws Exception;

    /**
     * Takes email and password like authenticate, but returns a String token instead of a User.
     */
    String getSecondaryAuthToken(String email, String password) throws Exception;

    List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception;

    String getSurveyUrl(String submitSubscriberFunctionName) throws Exception;

    /**
     * Takes an existing User and a DataOrigin and returns a User.
     */
    User getUserInformation(User user, DataOrigin dataOrigin) throws Exception;

    User loadUser() throws Exception;

    boolean logout() throws Exception;

    void persistUser(User user) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;

    boolean sendVerificationEmail() throws Exception;

    User setPushToken(String pushToken) throws Exception;

    boolean triggerForgotPassword(String email) throws Exception;

    /**
     * Returns void, while updateContactOptions returns the resulting ContactOptions.
     */
    void updateContactNumber(String contactNumber) throws Exception;

    ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception;

    User updateUser(User user) throws Exception;

    UserRelation updateUserRelation(UserRelation userRelation) throws Exception;
}
