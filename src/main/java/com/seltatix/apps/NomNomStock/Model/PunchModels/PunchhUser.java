/*
 * Profile and session data for one user, filled by Gson from the annotated keys and read or
 * written through plain accessors that add no checks. Fields are declared after the methods, and
 * that order has no effect on parsing or access. Most flags are boxed Boolean, so an absent key
 * stays null and can be told apart from false; terms_and_conditions is a primitive and reads false
 * when absent. When Gson serializes this object with default settings, it omits null fields but
 * always writes the primitive flag.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class PunchhUser {

    /**
     * Held as plain text and returned as stored; nothing in this class refreshes or checks it.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("address")
    private String address;

    @SerializedName("avatar_remote_url")
    private String avatarRemoteUrl;

    /**
     * Kept as text; no date parsing happens in this class.
     */
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("city")
    private String city;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatarRemoteUrl() {
        return avatarRemoteUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Returns null when the key was absent, and unboxing it in a condition such as if
     * (getEmailVerified()) then throws NullPointerException.
     */
    public Boolean getEmailVerified() {
        return emailVerified;
    }

    /**
     * Returns the raw string stored under favourite_location_ids; any splitting into ids is left
     * to callers.
     */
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

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Boxed like the other subscription flag, so null means the key was absent, which is distinct
     * from false.
     */
    public Boolean getMarketingEmailSubscription() {
        return marketingEmailSubscription;
    }

    public Boolean getMarketingPushNotificationSubscription() {
        return marketingPushNotificationSubscription;
    }

    public Boolean getMigrateStatus() {
        return migrateStatus;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Returns the map this object holds; edits made through it change this user's answers.
     */
    public Map<String, String> getProfileFieldAnswers() {
        return profileFieldAnswers;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralPath() {
        return referralPath;
    }

    public String getSecondaryEmailId() {
        return secondaryEmailId;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getState() {
        return state;
    }

    /**
     * A numeric JSON id also lands here as text, e.g. 42 becomes "42", because Gson reads numbers
     * into String fields.
     */
    public String getUserId() {
        return userId;
    }

    public List<PunchhUserRelation> getUserRelations() {
        return userRelations;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Named like a boolean getter but returns a boxed Boolean that may be null; its setter uses
     * the setIs prefix instead.
     */
    public Boolean isNewFacebookSignUp() {
        return isNewFacebookSignUp;
    }

    /**
     * Primitive, so false whenever the key was absent.
     */
    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarRemoteUrl(String avatarRemoteUrl) {
        this.avatarRemoteUrl = avatarRemoteUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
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

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsNewFacebookSignUp(Boolean isNewFacebookSignUp) {
        this.isNewFacebookSignUp = isNewFacebookSignUp;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketingEmailSubscription(Boolean marketingEmailSubscription) {
        this.marketingEmailSubscription = marketingEmailSubscription;
    }

    public void setMarketingPushNotificationSubscription(Boolean marketingPushNotificationSubscription) {
        this.marketingPushNotificationSubscription = marketingPushNotificationSubscription;
    }

    public void setMigrateStatus(Boolean migrateStatus) {
        this.migrateStatus = migrateStatus;
    }

    /**
     * Stored and returned as plain text; with default Gson settings it is written under the
     * password key whenever it is non-null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Keeps the caller's map itself rather than a copy.
     */
    public void setProfileFieldAnswers(Map<String, String> profileFieldAnswers) {
        this.profileFieldAnswers = profileFieldAnswers;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralPath(String referralPath) {
        this.referralPath = referralPath;
    }

    public void setSecondaryEmailId(String secondaryEmailId) {
        this.secondaryEmailId = secondaryEmailId;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRelations(List<PunchhUserRelation> userRelations) {
        this.userRelations = userRelations;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Many fields below read keys whose names differ from the field names, such as email, phone
     * and user_code; renaming a field keeps parsing intact, but editing an annotation changes
     * which key is read.
     */
    @SerializedName("email")
    private String emailId;

    @SerializedName("secondary_email")
    private String secondaryEmailId;

    @SerializedName("facebook_signup")
    private Boolean isNewFacebookSignUp;

    /**
     * The explicit null matches the default. Only a JSON string, number or boolean fits this
     * field, and an array under this key fails the parse.
     */
    @SerializedName("favourite_location_ids")
    private String favouriteLocations = null;

    @SerializedName("email_verified")
    private Boolean emailVerified;

    @SerializedName("fb_uid")
    private String fbUserId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("gcm_token")
    private String gcmRegId;

    @SerializedName("gender")
    private String gender;

    @SerializedName("invite_code")
    private String inviteCode;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("marketing_email_subscription")
    private Boolean marketingEmailSubscription;

    @SerializedName("marketing_pn_subscription")
    private Boolean marketingPushNotificationSubscription;

    @SerializedName("migrate_status")
    private Boolean migrateStatus;

    @SerializedName("password")
    private String password;

    @SerializedName("phone")
    private String phoneNumber;

    /**
     * Gson builds this map from a JSON object and turns number or boolean values into strings;
     * nested objects or arrays as values fail the parse.
     */
    @SerializedName("profile_field_answers")
    private Map<String, String> profileFieldAnswers;

    /**
     * Mapped from user_as_qrcode and held as text; no image is built here.
     */
    @SerializedName("user_as_qrcode")
    private String qrCode;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("referral_path")
    private String referralPath;

    @SerializedName("state")
    private String state;

    /**
     * The only primitive flag in the class, so it reads false when absent and is always written on
     * serialization.
     */
    @SerializedName("terms_and_conditions")
    private boolean termsAndConditions;

    @SerializedName("user_id")
    private String userId;

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("user_relations")
    private List<PunchhUserRelation> userRelations;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Filled from the user_code key, so the getter and setter names do not match the key.
     */
    @SerializedName("user_code")
    private String shortCode;

}
