/*
 * Program-wide settings read from JSON by Gson, which fills the private fields straight from the
 * keys named in each @SerializedName and does not go through the setters. The getters and setters
 * only read and write those fields, with no checks or conversion, so callers get each value
 * exactly as parsed or as last set. Numeric and boolean fields fall back to 0, 0.0 or false when a
 * key is missing, while strings, nested objects and lists fall back to null. Renaming a field does
 * not change parsing, but changing an annotation string changes which key fills that field.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhProgramMeta {
    @SerializedName("android_ga_code")
    private String androidGaCode;

    @SerializedName("app_disclaimer")
    private String appDisclaimer;

    /**
     * Nested object parsed with its own class's mappings; null, not an empty instance, when the
     * key is absent.
     */
    @SerializedName("base_redeemable")
    private PunchhBaseRedeemable baseRedeemable;

    @SerializedName("beacon_uuid")
    private String beaconUUID;

    /**
     * Primitive int, so a missing key and an id of 0 both read as 0.
     */
    @SerializedName("business_id")
    private int businessId;

    /**
     * Kept as raw text; no number is parsed from it here.
     */
    @SerializedName("checkins_earn")
    private String checkInsEarn;

    /**
     * A string, not a number: a caller that needs a distance must parse it, e.g. "5" into 5, and
     * handle null or non-numeric text itself.
     */
    @SerializedName("default_map_search_radius")
    private String defaultSearchRadius;

    @SerializedName("earning_disclaimer")
    private String earningDisclaimer;

    @SerializedName("faq_url")
    private String faqUrl;

    /**
     * Lists here are null, not empty, when their key is absent, so code that iterates them needs a
     * null check first.
     */
    @SerializedName("gift_card_designs")
    private List<PunchhGiftCardDesign> giftCardDesigns;

    /**
     * Primitive double: an absent key reads 0.0, the same as an explicit zero.
     */
    @SerializedName("gift_card_minimum_transaction_amount")
    private double giftCardMinimumAmount;

    @SerializedName("locations")
    private List<PunchhLocation> locations;

    @SerializedName("max_gift_card_balance")
    private double maxGiftCardBalance;

    @SerializedName("membership_levels")
    private List<PunchhMembershipLevel> membershipLevels;

    @SerializedName("name")
    private String name;

    @SerializedName("privacy_url")
    private String privacyUrl;

    @SerializedName("profile_field_questions")
    private List<PunchhProfileFieldQuestion> profileFieldQuestions;

    @SerializedName("redeemables")
    private List<PunchhRedeemable> redeemables;

    @SerializedName("support_email_address")
    private String supportEmailAddress;

    @SerializedName("terms_and_conditions_url")
    private String termsAndConditionsUrl;

    /**
     * Reads 0 when the key is absent, so a zero here does not show whether the key was sent.
     */
    @SerializedName("visits_per_card")
    private int visitsPerCard;

    /**
     * Pairs with maximumRatingInFeedback below; both are primitives, so absent keys give false and
     * 0.
     */
    @SerializedName("allow_rating_in_feedback")
    private boolean allowRatingInFeedback;

    @SerializedName("maximum_rating_in_feedback")
    private int maximumRatingInFeedback;

    /**
     * The getter and setter are named after the field, while the JSON key comes only from this
     * annotation.
     */
    @SerializedName("facebook_signup_incentive_text")
    private String fbSignUpIncentiveTest;

    /**
     * Three free-form strings, stored verbatim and null when absent.
     */
    @SerializedName("misc1")
    private String misc1;

    @SerializedName("misc2")
    private String misc2;

    @SerializedName("misc3")
    private String misc3;

    public String getAndroidGaCode() {
        return androidGaCode;
    }

    public String getAppDisclaimer() {
        return appDisclaimer;
    }

    public PunchhBaseRedeemable getBaseRedeemable() {
        return baseRedeemable;
    }

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getCheckInsEarn() {
        return checkInsEarn;
    }

    public String getDefaultSearchRadius() {
        return defaultSearchRadius;
    }

    public String getEarningDisclaimer() {
        return earningDisclaimer;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getFbSignUpIncentiveTest() {
        return fbSignUpIncentiveTest;
    }

    /**
     * Returns the list this object holds, so changes a caller makes to it show up in later calls.
     */
    public List<PunchhGiftCardDesign> getGiftCardDesigns() {
        return giftCardDesigns;
    }

    public double getGiftCardMinimumAmount() {
        return giftCardMinimumAmount;
    }

    public List<PunchhLocation> getLocations() {
        return locations;
    }

    public double getMaxGiftCardBalance() {
        return maxGiftCardBalance;
    }

    public int getMaximumRatingInFeedback() {
        return maximumRatingInFeedback;
    }

    public List<PunchhMembershipLevel> getMembershipLevels() {
        return membershipLevels;
    }

    public String getMisc1() {
        return misc1;
    }

    public String getMisc2() {
        return misc2;
    }

    public String getMisc3() {
        return misc3;
    }

    public String getName() {
        return name;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * This getter and its setter use a name that differs from the field's; Gson ignores method
     * names, so the mismatch matters only to callers.
     */
    public List<PunchhProfileFieldQuestion> getPunchhProfileFieldQuestions() {
        return profileFieldQuestions;
    }

    public List<PunchhRedeemable> getRedeemables() {
        return redeemables;
    }

    public String getSupportEmailAddress() {
        return supportEmailAddress;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public int getVisitsPerCard() {
        return visitsPerCard;
    }

    public boolean isAllowRatingInFeedback() {
        return allowRatingInFeedback;
    }

    /**
     * Setters store the argument as given, null included; Gson parsing writes the fields directly
     * and never calls them.
     */
    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public void setAndroidGaCode(String androidGaCode) {
        this.androidGaCode = androidGaCode;
    }

    public void setAppDisclaimer(String appDisclaimer) {
        this.appDisclaimer = appDisclaimer;
    }

    public void setBaseRedeemable(PunchhBaseRedeemable baseRedeemable) {
        this.baseRedeemable = baseRedeemable;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setCheckInsEarn(String checkInsEarn) {
        this.checkInsEarn = checkInsEarn;
    }

    public void setDefaultSearchRadius(String defaultSearchRadius) {
        this.defaultSearchRadius = defaultSearchRadius;
    }

    public void setEarningDisclaimer(String earningDisclaimer) {
        this.earningDisclaimer = earningDisclaimer;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setFbSignUpIncentiveTest(String fbSignUpIncentiveTest) {
        this.fbSignUpIncentiveTest = fbSignUpIncentiveTest;
    }

    /**
     * Stores the caller's list itself, so later edits to that list are visible through
     * getGiftCardDesigns.
     */
    public void setGiftCardDesigns(List<PunchhGiftCardDesign> giftCardDesigns) {
        this.giftCardDesigns = giftCardDesigns;
    }

    public void setGiftCardMinimumAmount(double giftCardMinimumAmount) {
        this.giftCardMinimumAmount = giftCardMinimumAmount;
    }

    public void setLocations(List<PunchhLocation> locations) {
        this.locations = locations;
    }

    public void setMaxGiftCardBalance(double maxGiftCardBalance) {
        this.maxGiftCardBalance = maxGiftCardBalance;
    }

    public void setMaximumRatingInFeedback(int maximumRatingInFeedback) {
        this.maximumRatingInFeedback = maximumRatingInFeedback;
    }

    public void setMembershipLevels(List<PunchhMembershipLevel> membershipLevels) {
        this.membershipLevels = membershipLevels;
    }

    public void setMisc1(String misc1) {
        this.misc1 = misc1;
    }

    public void setMisc2(String misc2) {
        this.misc2 = misc2;
    }

    public void setMisc3(String misc3) {
        this.misc3 = misc3;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPunchhProfileFieldQuestions(List<PunchhProfileFieldQuestion> profileFieldQuestions) {
        this.profileFieldQuestions = profileFieldQuestions;
    }

    public void setRedeemables(List<PunchhRedeemable> redeemables) {
        this.redeemables = redeemables;
    }

    public void setSupportEmailAddress(String supportEmailAddress) {
        this.supportEmailAddress = supportEmailAddress;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public void setVisitsPerCard(int visitsPerCard) {
        this.visitsPerCard = visitsPerCard;
    }
}
