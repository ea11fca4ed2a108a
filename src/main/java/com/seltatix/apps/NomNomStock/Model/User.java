/*
 * Holds a user's profile, contact data, two auth tokens, subscription and verification flags,
 * relations and survey answers. The @Parcel annotation lets Parceler's User$$Parcelable copy every
 * field by reflection, using the public no-argument constructor. The other constructors fill a
 * User from the various login, sign-up and profile response types. Derived queries such as
 * communicationEmail, needsSecondaryEmail, hasCompletedProfile, hasEmailVerified and
 * isFacebookUser combine the email and fbUserId fields. The primary and secondary token accessors
 * are aliases for punchhAuthToken and oloAuthToken.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class User implements Cloneable {

    private String firstName;
    private String lastName;
    /**
     * The explicit nulls are the same as Java's default for these fields.
     */
    private String zipCode = null;
    private String gender = null;
    private String emailAddress;
    private String secondaryEmailAddress = null;
    private String contactNumber = null;
    private String userId;
    private String qrCode = null;
    private String barCodeIdentifier = null;
    private String imageUrl = null;
    private boolean termsAndConditions;
    private String referralCode;
    private String referrerPath;
    /**
     * Stays null until it is set or addUserRelation creates it, so readers must handle null.
     */
    private List<UserRelation> userRelation;

    private String favouriteLocations = null;
    private String birthday = null;

    private String fbUserId = null;
    private String punchhAuthToken = null;
    private String oloAuthToken = null;
    private String gcmRegId = null;
    private String password = null;

    private boolean fbSignUp;
    private boolean emailVerified;
    private boolean emailSubscription;
    private boolean pushNotificationSubscription;
    private boolean migrationStatus;

    private String inviteCode;

    /**
     * May be null, and the parcel keeps null apart from an empty map.
     */
    private Map<String, String> surveyAnswers;

    public User() {
    }

    /**
     * Turns a null Boolean into false, so unboxing the nullable flags from a PunchhUser cannot
     * throw.
     */
    private boolean toBoolean(Boolean value) {
        return value == null ? false : value.booleanValue();
    }

    /**
     * Creates the list on first use, so adding to a user whose list is null works.
     */
    public void addUserRelation(UserRelation userRelation) {

        if(this.userRelation == null){
            this.userRelation = new ArrayList<>();
        }

        this.userRelation.add(userRelation);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A non-empty secondary address wins over the main one. For example, with a main address of
     * a@x and secondary "" this returns a@x, and with secondary b@y it returns b@y. If both are
     * null, it returns null.
     */
    public String communicationEmail() {

        String preferred = emailAddress;

        if (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty()) {
            preferred = secondaryEmailAddress;
        }
        return preferred;
    }

    /**
     * Requires a non-null list, because it calls remove directly; with a null list this throws
     * NullPointerException. List.remove removes the first element that equals the argument.
     */
    public void deleteUserRelation(UserRelation userRelation) {
        this.userRelation.remove(userRelation);
    }

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Builds a fixed-size picture URL from fbUserId when isFacebookUser is true. Otherwise it
     * returns an empty string, never null.
     */
    public String getFacebookImageUrl() {

        if (isFacebookUser()) {
            return "https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300";
        } else {
            return "";
        }
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public String getGender() {
        return gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOloAuthToken() {
        return oloAuthToken;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The primary token is stored in the punchhAuthToken field.
     */
    public String getPrimaryAuthToken() {
        return getPunchhAuthToken();
    }

    public String getPunchhAuthToken() {
        return punchhAuthToken;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferrerPath() {
        return referrerPath;
    }

    /**
     * The secondary token is stored in the oloAuthToken field.
     */
    public String getSecondaryAuthToken() {
        return getOloAuthToken();
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserRelation> getUserRelation() {
        return userRelation;
    }

    public String getZipCode() {
        return zipCode;
    }


    /**
     * The profile is incomplete only when needsSecondaryEmail is true and no secondary address is
     * set. Every other user counts as complete.
     */
    public boolean hasCompletedProfile() {

        boolean status = true;

        if (needsSecondaryEmail() && (secondaryEmailAddress == null || secondaryEmailAddress.isEmpty())) {
            status = false;
        }

        return status;
    }

    public boolean hasEmailVerified() {
        // && binds tighter than ||, so this is emailVerified OR (isFacebookUser AND NOT
        // needsSecondaryEmail). For example, with emailVerified false, fbUserId "123" and an email
        // needing a secondary address, the result is false.
        return emailVerified || isFacebookUser() && !needsSecondaryEmail();
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isFacebookUser() {

        // Both a null and an empty fbUserId count as not linked.
        return (fbUserId != null && !fbUserId.isEmpty());
    }

    public boolean isFbSignUp() {
        return fbSignUp;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public boolean needsSecondaryEmail() {
        // A plain substring test on the main address, so a null address yields false.
        return emailAddress != null && emailAddress.contains("fb.punchh.com");
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public void setOloAuthToken(String oloAuthToken) {
        this.oloAuthToken = oloAuthToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Writes the same field that getPrimaryAuthToken reads.
     */
    public void setPrimaryAuthToken(String authToken) {
        setPunchhAuthToken(authToken);
    }

    public void setPunchhAuthToken(String punchhAuthToken) {
        this.punchhAuthToken = punchhAuthToken;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    /**
     * Writes the same field that getSecondaryAuthToken reads.
     */
    public void setSecondaryAuthToken(String authToken) {
        setOloAuthToken(authToken);
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public void setSurveyAnswers(Map<String, String> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRelation(List<UserRelation> userRelation) {
        this.userRelation = userRelation;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Copies only the email, names and oloAuthToken, leaving every other field null or false. Use
     * clone for a shallow copy of every field.
     */
    public User(User user) {
        emailAddress = user.emailAddress;
        firstName = user.firstName;
        lastName = user.lastName;
        oloAuthToken = user.oloAuthToken;
    }

    /**
     * Copies the same four fields, taking the token from authToken into oloAuthToken.
     */
    public User(OloUser oloUser) {
        emailAddress = oloUser.emailAddress;
        firstName = oloUser.firstName;
        lastName = oloUser.lastName;
        oloAuthToken = oloUser.authToken;
    }

    public User(OloLoginResponseUser oloUser) {
        emailAddress = oloUser.emailAddress;
        firstName = oloUser.firstName;
        lastName = oloUser.lastName;
        oloAuthToken = oloUser.authToken;
    }

    /**
     * Same as the other response constructors, plus the contact number.
     */
    public User(OloNewUserResponse oloUser) {
        emailAddress = oloUser.emailAddress;
        firstName = oloUser.firstName;
        lastName = oloUser.lastName;
        oloAuthToken = oloUser.authToken;
        contactNumber = oloUser.contactNumber;
    }

    /**
     * Maps every profile field from a PunchhUser. barCodeIdentifier is always left null, and the
     * nullable subscription and verification flags go through toBoolean.
     */
    public User(PunchhUser punchhUser) {
        userId = punchhUser.getUserId();
        emailAddress = punchhUser.getEmailId();
        firstName = punchhUser.getFirstName();
        lastName = punchhUser.getLastName();
        fbUserId = punchhUser.getFbUserId();
        imageUrl = punchhUser.getAvatarRemoteUrl();
        qrCode = punchhUser.getShortCode();
        barCodeIdentifier = null;
        birthday = punchhUser.getBirthday();
        secondaryEmailAddress = punchhUser.getSecondaryEmailId();
        contactNumber = punchhUser.getPhoneNumber();
        gender = punchhUser.getGender();
        zipCode = punchhUser.getZipCode();
        favouriteLocations = punchhUser.getFavouriteLocations();
        emailSubscription = toBoolean(punchhUser.getMarketingEmailSubscription());
        pushNotificationSubscription = toBoolean(punchhUser.getMarketingPushNotificationSubscription());
        punchhAuthToken = punchhUser.getAccessToken();
        gcmRegId = punchhUser.getGcmRegId();
        fbSignUp = toBoolean(punchhUser.isNewFacebookSignUp());
        password = punchhUser.getPassword();
        emailVerified = toBoolean(punchhUser.getEmailVerified());
        surveyAnswers = punchhUser.getProfileFieldAnswers();
        migrationStatus = punchhUser.getMigrateStatus();
        referralCode = punchhUser.getReferralCode();
        referrerPath = punchhUser.getReferralPath();
        termsAndConditions = punchhUser.isTermsAndConditions();
        // Converts each relation in order and collects them synchronously. toList emits one list,
        // which is empty when there are no relations, so the default value is only a fallback.
        userRelation = Observable.from(punchhUser.getUserRelations()).map(new Func1<PunchhUserRelation, UserRelation>() {
            @Override
            public UserRelation call(PunchhUserRelation punchhUserRelation) {
                return new UserRelation(punchhUserRelation);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<UserRelation>());
    }
}
