/*
 * Mirrors the app's User as a Realm row keyed by user id, copying fields across in the User
 * constructor and back out in user(). Most fields map one to one, but two do not. Survey answers
 * are kept as a Gson JSON string and parsed back through NomNomCoreUtils.toHashMap. The relation
 * list is stored as a RealmList of RealmUserRelation rows, each converted on its own in both
 * directions. A new field therefore needs a column, accessors and a line in both conversion
 * methods.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmUser extends RealmObject {
    /**
     * Realm allows at most one row per userId value. Copying in a RealmUser whose id already
     * exists needs an insert-or-update call, since a plain insert of a duplicate key is rejected.
     */
    @PrimaryKey
    private String userId;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String fbUserId;
    private String imageUrl;
    private String qrCode;
    private String barCodeIdentifier;
    private String birthday;
    private String secondaryEmailAddress;
    private String contactNumber;
    private String gender;
    private String zipCode;
    private String favouriteLocations;
    private boolean emailSubscription;
    private boolean pushNotificationSubscription;
    private String punchhAuthToken;
    private String oloAuthToken;
    private boolean emailVerified;
    /**
     * Holds the survey answers as JSON text in a plain String column; it stays null when the
     * source User had no answers.
     */
    private String surveyAnswers;
    private boolean migrationStatus;
    private boolean termsAndConditions;
    private String gcmRegId;

    /**
     * Child rows for the user's relations. The list is null for a user built from a User whose
     * relation list was null, so callers of getUserRelation must allow for that.
     */
    private RealmList<RealmUserRelation> userRelations;

    /**
     * Required by Realm to create rows; it leaves every field at its default, including a null
     * relation list.
     */
    public RealmUser() {
    }

    /**
     * Builds an unmanaged copy from a User, and nothing is written to Realm until the caller
     * copies this object in. Each String and boolean is copied as is, with no null or format
     * checks.
     */
    public RealmUser(User user) {
        setUserId(user.getUserId());
        setEmailAddress(user.getEmailAddress());
        setFirstName(user.getFirstName());
        setLastName(user.getLastName());
        setFbUserId(user.getFbUserId());
        setImageUrl(user.getImageUrl());
        setQrCode(user.getQrCode());
        setBarCodeIdentifier(user.getBarCodeIdentifier());
        setBirthday(user.getBirthday());
        setSecondaryEmailAddress(user.getSecondaryEmailAddress());
        setContactNumber(user.getContactNumber());
        setGender(user.getGender());
        setZipCode(user.getZipCode());
        setFavouriteLocations(user.getFavouriteLocations());
        setEmailSubscription(user.isEmailSubscription());
        setPushNotificationSubscription(user.isPushNotificationSubscription());
        setPunchhAuthToken(user.getPunchhAuthToken());
        setOloAuthToken(user.getOloAuthToken());
        setTermsAndConditions(user.isTermsAndConditions());
        setEmailVerified(user.isEmailVerified());
        setGcmRegId(user.getGcmRegId());

        // Serialising only non-null answers keeps the column null rather than holding the JSON
        // text null, which lets user() tell the two cases apart. With string keys and values, a
        // map with the single entry q1 to yes would be stored as {"q1":"yes"}.
        if (user.getSurveyAnswers() != null) {
            setSurveyAnswers(new Gson().toJson(user.getSurveyAnswers()));
        }
        setMigrationStatus(user.isMigrationStatus());

        if (user.getUserRelation() != null) {
            // The new list must be attached before the loop because getUserRelation returns the
            // field itself. Each add then goes into this list; without the assignment, the first
            // add would hit a null list.
            setUserRelation(new RealmList<RealmUserRelation>());
            // Order is kept, so the relation at index 0 in the User is stored at index 0 here.
            for (UserRelation userRelation : user.getUserRelation()) {
                getUserRelation().add(new RealmUserRelation(userRelation));
            }
        }
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOloAuthToken() {
        return oloAuthToken;
    }

    public void setOloAuthToken(String oloAuthToken) {
        this.oloAuthToken = oloAuthToken;
    }

    public String getPunchhAuthToken() {
        return punchhAuthToken;
    }

    public void setPunchhAuthToken(String punchhAuthToken) {
        this.punchhAuthToken = punchhAuthToken;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(String surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public RealmList<RealmUserRelation> getUserRelation() {
        return userRelations;
    }

    public void setUserRelation(RealmList<RealmUserRelation> userRelations) {
        this.userRelations = userRelations;
    }

    /**
     * Builds a new plain User from the current column values, and each call returns a separate
     * object, so changes to it are not written back to Realm. On a managed row the getters read
     * through Realm, so this must run on the thread whose open Realm instance owns the row.
     */
    public User user() {
        User user = new User();
        user.setUserId(this.getUserId());
        user.setEmailAddress(this.getEmailAddress());
        user.setFirstName(this.getFirstName());
        user.setLastName(this.getLastName());
        user.setFbUserId(this.getFbUserId());
        user.setImageUrl(this.getImageUrl());
        user.setQrCode(this.getQrCode());
        user.setBarCodeIdentifier(this.getBarCodeIdentifier());
        user.setBirthday(this.getBirthday());
        user.setSecondaryEmailAddress(this.getSecondaryEmailAddress());
        user.setContactNumber(this.getContactNumber());
        user.setGender(this.getGender());
        user.setZipCode(this.getZipCode());
        user.setFavouriteLocations(this.getFavouriteLocations());
        user.setEmailSubscription(this.isEmailSubscription());
        user.setPushNotificationSubscription(this.isPushNotificationSubscription());
        user.setPunchhAuthToken(this.getPunchhAuthToken());
        user.setOloAuthToken(this.getOloAuthToken());
        user.setEmailVerified(this.isEmailVerified());

        // A null column leaves the User's answers untouched, matching the constructor, which skips
        // null answers. Any stored text is handed to toHashMap exactly as Gson wrote it in the
        // constructor.
        String surveyAnswers = this.getSurveyAnswers();
        if (surveyAnswers != null) {
            user.setSurveyAnswers(NomNomCoreUtils.toHashMap(surveyAnswers));
        }
        user.setMigrationStatus(this.isMigrationStatus());
        user.setTermsAndConditions(this.isTermsAndConditions());
        user.setGcmRegId(this.getGcmRegId());

        // The loop reads userRelations directly and is skipped when the list is absent. It exists
        // only for users built from a User whose relation list was non-null.
        RealmList<RealmUserRelation> userRelations = this.getUserRelation();
        // Starts empty rather than null, so a User with a null relation list comes back from a
        // round trip with an empty list of zero relations.
        List<UserRelation> userRelationList = new ArrayList<>();

        if (userRelations != null) {
            for (RealmUserRelation userRelation : userRelations) {
                // getUserRelation on the child builds a fresh UserRelation copy rather than
                // returning a stored object.
                UserRelation userRelation1 = userRelation.getUserRelation();
                userRelationList.add(userRelation1);
            }
        }

        user.setUserRelation(userRelationList);
        return user;
    }
}
