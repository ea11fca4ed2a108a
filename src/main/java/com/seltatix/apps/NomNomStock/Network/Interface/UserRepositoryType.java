/*
 * Declares the user account contract. It signs in by email and password or by a social id and
 * token, creates, loads, persists, updates and logs out users, and changes passwords. It also
 * manages delivery addresses, contact number and options, surveys and user relations. Most methods
 * declare throws Exception.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.ContactOptions;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

public interface UserRepositoryType extends NomNomRepositoryType {
    /**
     * Returns a String token for an email and password, separate from authenticate, which returns
     * a User.
     */
    String getSecondaryAuthToken(final String email, final String password) throws Exception;

    void removePersistedUserData() throws Exception;

    /**
     * Pairs with persistUser: loadUser takes no arguments and returns the User that was stored.
     */
    User loadUser() throws Exception;

    void persistUser(final User user) throws Exception;

    User setPushToken(final String deviceToken) throws Exception;

    User changePassword(final String oldPassword, final String newPassword) throws Exception;

    User authenticate(final String email, final String password) throws Exception;

    /**
     * Signs in with a Facebook id and token string pair and returns a User, like authenticate does
     * for email and password.
     */
    User connectWithFacebook(final String facebookId, final String facebookToken) throws Exception;

    boolean logout() throws Exception;

    User createUser(final User user) throws Exception;

    /**
     * Looks up a MigrationUser by email alone.
     */
    MigrationUser getMigrationUser(final String email) throws Exception;

    List<DeliveryAddress> getDeliveryAddresses(final DataOrigin dataOrigin) throws Exception;

    void deleteDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception;

    boolean triggerForgotPassword(final String forgotPasswordEmailInput) throws Exception;

    /**
     * Takes the current User and a DataOrigin and returns a User. updateUser takes the same User
     * type and sends changes back.
     */
    User getUserInformation(User currentUser, DataOrigin dataOrigin) throws Exception;

    User updateUser(User currentUser) throws Exception;

    boolean sendVerificationEmail() throws Exception;

    String getContactNumber() throws Exception;

    /**
     * Returns nothing, unlike getContactNumber, which returns the number as a String.
     */
    void updateContactNumber(String contactNumber) throws Exception;

    ContactOptions getContactOptions() throws Exception;

    ContactOptions updateContactOptions(ContactOptions contactOptions) throws Exception;

    /**
     * Takes both a phone number and an email address and returns a User.
     */
    User getOrCreate(String phoneNumber, final String emailAddress) throws Exception;

    List<SurveyQuestion> getSurveyQuestions(DataOrigin dataOrigin) throws Exception;

    /**
     * Returns a String for a survey id string.
     */
    String getSurveyUrl(String id) throws Exception;

    /**
     * Create and update both return a UserRelation, while deleteUserRelation reports its outcome
     * as a boolean.
     */
    UserRelation createUserRelation(UserRelation userRelation) throws Exception;

    UserRelation updateUserRelation(UserRelation userRelation) throws Exception;

    boolean deleteUserRelation(UserRelation userRelation) throws Exception;
}
