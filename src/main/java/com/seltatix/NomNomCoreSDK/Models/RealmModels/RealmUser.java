/*
 * Converts a user profile between the app-level User model and a Realm record, including the
 * profile's list of related people. The RealmUser(User) constructor copies each scalar field,
 * encodes the survey-answer map as JSON with Gson, and wraps every UserRelation in a
 * RealmUserRelation inside a RealmList. user() goes the other way: it decodes the answers with
 * NomNomCoreUtils.toHashMap and unwraps each relation through RealmUserRelation.getUserRelation().
 * Every public getter and setter delegates to a realmGet$/realmSet$ pair, which a Realm proxy
 * subclass can override so that reads and writes reach the stored row.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RealmUser extends RealmObject {

    /**
     * Copied as given in both directions; nothing in this class checks it for null or uniqueness.
     */
    private String userId;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String fbUserId;
    private String imageUrl;
    private String qrCode;
    private String barCodeIdentifier;
    /**
     * Kept as text and copied untouched both ways; no date parsing happens in this class.
     */
    private String birthday;
    private String secondaryEmailAddress;
    private String contactNumber;
    private String gender;
    private String zipCode;
    /**
     * Kept as a single string and copied through both conversions untouched; no splitting happens
     * in this class.
     */
    private String favouriteLocations;
    /**
     * The boolean flags default to false on a no-argument instance, and both conversions copy them
     * one-to-one.
     */
    private boolean emailSubscription;
    private boolean pushNotificationSubscription;
    private String punchhAuthToken;
    private String oloAuthToken;
    private boolean emailVerified;
    /**
     * JSON text that Gson produced from the User's survey-answer map, or null when that map was
     * null. user() passes it to NomNomCoreUtils.toHashMap only when it is non-null.
     */
    private String surveyAnswers;
    private boolean migrationStatus;
    private boolean termsAndConditions;
    private String gcmRegId;
    /**
     * Null when the source User had no relation list; otherwise it holds one RealmUserRelation per
     * source entry, in the same order.
     */
    private RealmList<RealmUserRelation> userRelations;


    /**
     * Realm builds instances through this no-argument form; a proxy subclass gets its object
     * context injected before any accessor is used.
     */
    public RealmUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBarCodeIdentifier() {
        return realmGet$barCodeIdentifier();
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.realmSet$barCodeIdentifier(barCodeIdentifier);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        this.realmSet$birthday(birthday);
    }

    public String getContactNumber() {
        return realmGet$contactNumber();
    }

    public void setContactNumber(String contactNumber) {
        this.realmSet$contactNumber(contactNumber);
    }

    public String getEmailAddress() {
        return realmGet$emailAddress();
    }

    public void setEmailAddress(String emailAddress) {
        this.realmSet$emailAddress(emailAddress);
    }

    public String getFavouriteLocations() {
        return realmGet$favouriteLocations();
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.realmSet$favouriteLocations(favouriteLocations);
    }

    public String getFbUserId() {
        return realmGet$fbUserId();
    }

    public void setFbUserId(String fbUserId) {
        this.realmSet$fbUserId(fbUserId);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        this.realmSet$firstName(firstName);
    }

    public String getGcmRegId() {
        return realmGet$gcmRegId();
    }

    public void setGcmRegId(String gcmRegId) {
        this.realmSet$gcmRegId(gcmRegId);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        this.realmSet$gender(gender);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        this.realmSet$imageUrl(imageUrl);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        this.realmSet$lastName(lastName);
    }

    public String getOloAuthToken() {
        return realmGet$oloAuthToken();
    }

    public void setOloAuthToken(String oloAuthToken) {
        this.realmSet$oloAuthToken(oloAuthToken);
    }

    public String getPunchhAuthToken() {
        return realmGet$punchhAuthToken();
    }

    public void setPunchhAuthToken(String punchhAuthToken) {
        this.realmSet$punchhAuthToken(punchhAuthToken);
    }

    public String getQrCode() {
        return realmGet$qrCode();
    }

    public void setQrCode(String qrCode) {
        this.realmSet$qrCode(qrCode);
    }

    public String getSecondaryEmailAddress() {
        return realmGet$secondaryEmailAddress();
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.realmSet$secondaryEmailAddress(secondaryEmailAddress);
    }

    public String getSurveyAnswers() {
        return realmGet$surveyAnswers();
    }

    public void setSurveyAnswers(String surveyAnswers) {
        this.realmSet$surveyAnswers(surveyAnswers);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        this.realmSet$userId(userId);
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        this.realmSet$zipCode(zipCode);
    }

    public boolean isEmailSubscription() {
        return realmGet$emailSubscription();
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.realmSet$emailSubscription(emailSubscription);
    }

    public boolean isEmailVerified() {
        return realmGet$emailVerified();
    }

    public void setEmailVerified(boolean emailVerified) {
        this.realmSet$emailVerified(emailVerified);
    }

    public boolean isMigrationStatus() {
        return realmGet$migrationStatus();
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.realmSet$migrationStatus(migrationStatus);
    }

    public boolean isPushNotificationSubscription() {
        return realmGet$pushNotificationSubscription();
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.realmSet$pushNotificationSubscription(pushNotificationSubscription);
    }

    public boolean isTermsAndConditions() {
        return realmGet$termsAndConditions();
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.realmSet$termsAndConditions(termsAndConditions);
    }

    /**
     * Despite the singular name, returns the whole relation list, which can be null.
     */
    public RealmList<RealmUserRelation> getUserRelation() {
        return realmGet$userRelations();
    }

    public void setUserRelation(RealmList<RealmUserRelation> userRelation) {
        this.realmSet$userRelations(userRelation);
    }


    /**
     * Builds a new User detached from Realm by copying each field through the public getters, so
     * on a managed instance every value is read from the stored row at call time. The returned
     * user's relation list is never null: a missing stored list and an empty one both give an
     * empty ArrayList.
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

        // When no answers were stored, setSurveyAnswers is skipped and the User keeps whatever its
        // constructor left there; it does not receive an empty map.
        String surveyAnswers = this.getSurveyAnswers();
        if (surveyAnswers != null) {
            user.setSurveyAnswers(NomNomCoreUtils.toHashMap(surveyAnswers));
        }
        user.setMigrationStatus(this.isMigrationStatus());
        user.setTermsAndConditions(this.isTermsAndConditions());
        user.setGcmRegId(this.getGcmRegId());

        // userRelations is null when the source User had no relation list; no relations are added then.
        RealmList<RealmUserRelation> userRelations = this.getUserRelation();


        // Each stored relation becomes a fresh UserRelation. Two stored relations give two new
        // objects in the stored order.
        List<UserRelation> relations = new ArrayList<>();
        if (userRelations != null) {
            for (RealmUserRelation userRelation : userRelations) {
                UserRelation r = userRelation.getUserRelation();
                relations.add(r);
            }
        }
        // Called on every path, so this method never hands back a User with a null relation list.
        user.setUserRelation(relations);
        return user;
    }


    /**
     * Copies a User into this record; the argument must be non-null because every field is read
     * from it. The proxy check runs first so that on a proxy the setters below write to the stored
     * row.
     */
    public RealmUser(User user) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$userId(user.getUserId());
        this.realmSet$emailAddress(user.getEmailAddress());
        this.realmSet$firstName(user.getFirstName());
        this.realmSet$lastName(user.getLastName());
        this.realmSet$fbUserId(user.getFbUserId());
        this.realmSet$imageUrl(user.getImageUrl());
        this.realmSet$qrCode(user.getQrCode());
        this.realmSet$barCodeIdentifier(user.getBarCodeIdentifier());
        this.realmSet$birthday(user.getBirthday());
        this.realmSet$secondaryEmailAddress(user.getSecondaryEmailAddress());
        this.realmSet$contactNumber(user.getContactNumber());
        this.realmSet$gender(user.getGender());
        this.realmSet$zipCode(user.getZipCode());
        this.realmSet$favouriteLocations(user.getFavouriteLocations());
        this.realmSet$emailSubscription(user.isEmailSubscription());
        this.realmSet$pushNotificationSubscription(user.isPushNotificationSubscription());
        this.realmSet$punchhAuthToken(user.getPunchhAuthToken());
        this.realmSet$oloAuthToken(user.getOloAuthToken());

        // These flags are set in a different order from user(); this has no effect because each
        // setter touches a separate field.
        this.realmSet$termsAndConditions(user.isTermsAndConditions());
        this.realmSet$emailVerified(user.isEmailVerified());
        this.realmSet$gcmRegId(user.getGcmRegId());
        // Skipped when the map is null, which leaves surveyAnswers null and makes user() leave the
        // answers unset. A map holding q1 → yes is written as {"q1":"yes"}.
        if (user.getSurveyAnswers() != null) {
            // Survey answers are stored as a JSON string
            this.realmSet$surveyAnswers(new Gson().toJson(user.getSurveyAnswers()));
        }
        this.realmSet$migrationStatus(user.isMigrationStatus());


        // A null relation list leaves userRelations null, and user() turns that into an empty
        // list. An empty source list still installs an empty RealmList here.
        if (user.getUserRelation() != null) {
            // The list is installed first and entries are then added through
            // realmGet$userRelations(), so they go into whichever list that getter returns.
            this.realmSet$userRelations(new RealmList<RealmUserRelation>());
            for (UserRelation u : user.getUserRelation()) {
                // The RealmUserRelation constructor dereferences each element, so the source list
                // must hold no null entries.
                RealmUserRelation userRelation = new RealmUserRelation(u);
                this.realmGet$userRelations().add(userRelation);
            }
        }
    }


    /**
     * Backing accessors behind every public getter and setter; on an unmanaged instance they read
     * and write the fields declared above directly.
     */
    public String realmGet$barCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void realmSet$barCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String realmGet$birthday() {
        return birthday;
    }

    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    public String realmGet$contactNumber() {
        return contactNumber;
    }

    public void realmSet$contactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String realmGet$emailAddress() {
        return emailAddress;
    }

    public void realmSet$emailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public boolean realmGet$emailSubscription() {
        return emailSubscription;
    }

    public void realmSet$emailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public boolean realmGet$emailVerified() {
        return emailVerified;
    }

    public void realmSet$emailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String realmGet$favouriteLocations() {
        return favouriteLocations;
    }

    public void realmSet$favouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public String realmGet$fbUserId() {
        return fbUserId;
    }

    public void realmSet$fbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String realmGet$firstName() {
        return firstName;
    }

    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    public String realmGet$gcmRegId() {
        return gcmRegId;
    }

    public void realmSet$gcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    public String realmGet$imageUrl() {
        return imageUrl;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String realmGet$lastName() {
        return lastName;
    }

    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean realmGet$migrationStatus() {
        return migrationStatus;
    }

    public void realmSet$migrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public String realmGet$oloAuthToken() {
        return oloAuthToken;
    }

    public void realmSet$oloAuthToken(String oloAuthToken) {
        this.oloAuthToken = oloAuthToken;
    }

    public String realmGet$punchhAuthToken() {
        return punchhAuthToken;
    }

    public void realmSet$punchhAuthToken(String punchhAuthToken) {
        this.punchhAuthToken = punchhAuthToken;
    }

    public boolean realmGet$pushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void realmSet$pushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public String realmGet$qrCode() {
        return qrCode;
    }

    public void realmSet$qrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String realmGet$secondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void realmSet$secondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String realmGet$surveyAnswers() {
        return surveyAnswers;
    }

    public void realmSet$surveyAnswers(String surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public boolean realmGet$termsAndConditions() {
        return termsAndConditions;
    }

    public void realmSet$termsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    /**
     * Uses the raw RealmList type. getUserRelation() returns it as RealmList<RealmUserRelation>
     * through an unchecked conversion, so only RealmUserRelation entries should be placed in it.
     */
    public RealmList realmGet$userRelations() {
        return userRelations;
    }

    public void realmSet$userRelations(RealmList userRelations) {
        this.userRelations = userRelations;
    }

    public String realmGet$zipCode() {
        return zipCode;
    }

    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
