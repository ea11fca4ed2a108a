/*
 * Holds a user's profile as mutable fields, filled either through setters or by constructors that
 * copy from the OloUser, OloLoginResponseUser, OloNewUserResponse and PunchhUser types. The
 * derived checks read shared state: isFacebookUser depends on fbUserId and needsSecondaryEmail on
 * emailAddress. hasCompletedProfile, hasEmailVerified and communicationEmail combine those checks
 * with secondaryEmailAddress and emailVerified. The primary and secondary auth-token accessors are
 * aliases for punchhAuthToken and oloAuthToken. The @Parcel annotation lets User$$Parcelable copy
 * every field by its name.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.UserRelation;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUserRelation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

/**
 * User$$Parcelable looks up these fields by their string names, so renaming a field means changing
 * the matching names there as well.
 */
@Parcel
public class User implements Cloneable {
    private String userId;
    private String emailAddress;
    private String firstName;
    private String lastName;
    /**
     * The explicit null initialisers give the same value Java would assign by default.
     */
    private String fbUserId = null;
    private String imageUrl = null;
    private String qrCode = null;
    private String barCodeIdentifier = null;
    private String birthday = null;
    private String secondaryEmailAddress = null;
    private String contactNumber = null;
    private String gender = null;
    private String zipCode = null;
    private String favouriteLocations = null;
    private String punchhAuthToken = null;
    private String oloAuthToken = null;
    /**
     * Boolean flags start as false until a setter or a converting constructor sets them.
     */
    private boolean emailSubscription;
    private boolean pushNotificationSubscription;
    private String gcmRegId = null;
    private boolean fbSignUp;
    private String password = null;
    private boolean emailVerified;
    /**
     * Stays null until it is set; the parcel wrapper writes null as -1 and restores null.
     */
    private Map<String, String> surveyAnswers;
    private boolean migrationStatus;
    private String referralCode;
    private String referrerPath;
    private boolean termsAndConditions;
    /**
     * Null until addUserRelation, setUserRelation or the PunchhUser constructor assigns a list.
     */
    private List<UserRelation> userRelation;

    /**
     * User$$Parcelable.read depends on this no-argument constructor to create the instance before
     * it injects the fields.
     */
    public User() {
    }

    /**
     * Turns a missing Boolean into false, so absent flags on a PunchhUser do not fail when they
     * are unboxed.
     */
    private boolean toBoolean(Boolean b) {
        return b != null ? b : false;
    }

    /**
     * Creates the list on first use, so callers can add relations to a user whose list is still
     * null.
     */
    public void addUserRelation(UserRelation relation) {
        if (userRelation == null) {
            userRelation = new ArrayList<>();
        }

        userRelation.add(relation);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String communicationEmail() {
        String homeEmail = emailAddress;
        String secondary = secondaryEmailAddress;
        if (secondary != null && !secondary.isEmpty()) {
            return secondaryEmailAddress;
        }
        return homeEmail;
    }

    /**
     * Removes the first element equal to relation; the list has to be non-null already, for
     * example after addUserRelation.
     */
    public void deleteUserRelation(UserRelation relation) {
        userRelation.remove(relation);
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
     * Builds the profile-picture URL from fbUserId only for a user with a non-empty fbUserId;
     * every other user gets an empty string, not null.
     */
    public String getFacebookImageUrl() {
        if (isFacebookUser()) {
            return "https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300";
        }
        return "";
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
     * The primary token is stored in punchhAuthToken, and setPrimaryAuthToken writes to the same
     * field.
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
        return this.referrerPath;
    }

    /**
     * The secondary token is stored in oloAuthToken, and setSecondaryAuthToken writes to the same
     * field.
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
     * Returns false only when the primary address needs a secondary one and secondaryEmailAddress
     * is null or empty; every other user counts as complete.
     */
    public boolean hasCompletedProfile() {
        if (needsSecondaryEmail()) {
            String secondary = secondaryEmailAddress;
            if (secondary == null || secondary.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasEmailVerified() {
        // True when the flag is set, or for a user with an fbUserId whose primary address lacks
        // the marker checked by needsSecondaryEmail; an fbUserId of "123" with an address
        // containing that marker still needs emailVerified.
        return emailVerified || (isFacebookUser() && !needsSecondaryEmail());
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isFacebookUser() {
        return fbUserId != null && !fbUserId.isEmpty();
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

    /**
     * A case-sensitive substring test on the primary address; a null address returns false.
     */
    public boolean needsSecondaryEmail() {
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

    public void setPrimaryAuthToken(String token) {
        setPunchhAuthToken(token);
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

    public void setSecondaryAuthToken(String token) {
        setOloAuthToken(token);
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
     * Copies only the email, the names and oloAuthToken; every other field keeps its default,
     * unlike clone, which copies all of them.
     */
    public User(User user) {
        emailAddress = user.emailAddress;
        firstName = user.firstName;
        lastName = user.lastName;
        oloAuthToken = user.oloAuthToken;
    }

    /**
     * OloUser exposes its token as authToken, which is stored as the secondary (olo) token.
     */
    public User(OloUser user) {
        emailAddress = user.emailAddress;
        firstName = user.firstName;
        lastName = user.lastName;
        oloAuthToken = user.authToken;
    }

    public User(OloLoginResponseUser user) {
        emailAddress = user.emailAddress;
        firstName = user.firstName;
        lastName = user.lastName;
        oloAuthToken = user.authToken;
    }

    public User(OloNewUserResponse user) {
        emailAddress = user.emailAddress;
        firstName = user.firstName;
        lastName = user.lastName;
        oloAuthToken = user.authToken;
        // Of the Olo-based constructors, only this one also carries a contact number.
        contactNumber = user.contactNumber;
    }

    /**
     * Maps a PunchhUser field by field, renaming as needed (getEmailId to emailAddress,
     * getShortCode to qrCode, getAccessToken to punchhAuthToken); inviteCode and oloAuthToken are
     * left unset.
     */
    public User(PunchhUser user) {
        userId = user.getUserId();
        emailAddress = user.getEmailId();
        firstName = user.getFirstName();
        lastName = user.getLastName();
        fbUserId = user.getFbUserId();
        imageUrl = user.getAvatarRemoteUrl();
        qrCode = user.getShortCode();
        // Cleared explicitly because the PunchhUser accessors used here supply no barcode value.
        barCodeIdentifier = null;
        birthday = user.getBirthday();
        secondaryEmailAddress = user.getSecondaryEmailId();
        contactNumber = user.getPhoneNumber();
        gender = user.getGender();
        zipCode = user.getZipCode();
        favouriteLocations = user.getFavouriteLocations();
        // The subscription, Facebook-sign-up and verification flags pass through toBoolean, so a
        // null source value becomes false.
        emailSubscription = toBoolean(user.getMarketingEmailSubscription());
        pushNotificationSubscription = toBoolean(user.getMarketingPushNotificationSubscription());
        punchhAuthToken = user.getAccessToken();
        gcmRegId = user.getGcmRegId();
        fbSignUp = toBoolean(user.isNewFacebookSignUp());
        password = user.getPassword();
        emailVerified = toBoolean(user.getEmailVerified());
        surveyAnswers = user.getProfileFieldAnswers();
        migrationStatus = user.getMigrateStatus();
        referralCode = user.getReferralCode();
        referrerPath = user.getReferralPath();
        termsAndConditions = user.isTermsAndConditions();
        // Convert each Punchh relation and collect them into a list, falling back to an empty one
        userRelation = Observable.from(user.getUserRelations())
                .map(new Func1<PunchhUserRelation, UserRelation>() {
                    @Override
                    public UserRelation call(PunchhUserRelation punchhUserRelation) {
                        // Each PunchhUserRelation becomes one UserRelation, keeping the source
                        // order; toBlocking then waits on the calling thread for the collected
                        // list.
                        return new UserRelation(punchhUserRelation);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<UserRelation>());
    }

    /**
     * No constructor sets this field; it is filled only through setInviteCode or by the parcel
     * wrapper.
     */
    private String inviteCode;
}
