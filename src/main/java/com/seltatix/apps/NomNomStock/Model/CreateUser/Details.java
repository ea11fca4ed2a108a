/*
 * Holds a user's profile as a Gson model with an explicit JSON key per field, and also as a
 * Parceler type. It is filled from JSON, nested under "Details" in UserResponseModel and
 * ChangePasswordResponseModel, and carried between Android components by Details$$Parcelable,
 * which reads and writes the private fields by their Java names. The key and the name matter
 * separately: the annotation governs JSON and the field name governs parcelling.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Details$$Parcelable builds instances with new Details(), which relies on the implicit
 * no-argument constructor; declaring a constructor with parameters would remove it.
 */
@Parcel
public class Details {

    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("customerAnniversary")
    private String customerAnniversary;
    @Expose
    @SerializedName("customerBirthday")
    private String customerBirthday;
    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * A primitive, so a JSON body without this key leaves it false rather than null.
     */
    @Expose
    @SerializedName("marketingEmailSubscription")
    private boolean marketingEmailSubscription;
    /**
     * The JSON key is all lower case while the field is camel case, matching the
     * termsandconditions key of the password-change request.
     */
    @Expose
    @SerializedName("termsandconditions")
    private boolean termsAndConditions;
    /**
     * The field name and the key differ: the server's createdAt fills userCreatedDate, and how
     * that text becomes a Date depends on the Gson setup.
     */
    @Expose
    @SerializedName("createdAt")
    private Date userCreatedDate;
    /**
     * A primitive int, so a missing key leaves 0.
     */
    @Expose
    @SerializedName("userId")
    private int userId;
    /**
     * Stays null when the key is absent. Details$$Parcelable writes null as a count of -1 and
     * restores it as null, distinct from an empty list.
     */
    @Expose
    @SerializedName("addresses")
    private List<Address> addresses = null;
    /**
     * Same null handling as addresses; each entry is a Provider parcelled with the shared identity
     * tracker.
     */
    @Expose
    @SerializedName("providers")
    private List<Provider> providers = null;


    /**
     * @return The addresses
     */
    public List<Address> getAddresses() {
        // Returns the list itself, so a caller that changes it changes this object.
        return addresses;
    }

    /**
     * @param addresses The addresses
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * @return The contactNumber
     */
    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * @param contactNumber The contactNumber
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * @return The customerAnniversary
     */
    public String getCustomerAnniversary() {
        return customerAnniversary;
    }

    /**
     * @param customerAnniversary The customerAnniversary
     */
    public void setCustomerAnniversary(String customerAnniversary) {
        this.customerAnniversary = customerAnniversary;
    }

    /**
     * @return The customerBirthday
     */
    public String getCustomerBirthday() {
        return customerBirthday;
    }

    /**
     * @param customerBirthday The customerBirthday
     */
    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    /**
     * @return The emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param emailAddress The emailAddress
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The marketingEmailSubscription
     */
    public boolean isMarketingEmailSubscription() {
        return marketingEmailSubscription;
    }

    /**
     * @param marketingEmailSubscription The marketingEmailSubscription
     */
    public void setMarketingEmailSubscription(boolean marketingEmailSubscription) {
        this.marketingEmailSubscription = marketingEmailSubscription;
    }

    /**
     * @return The termsAndConditions
     */
    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * @param termsAndConditions The termsandconditions
     */
    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * @return The userCreatedDate
     */
    public Date getUserCreatedDate() {
        return userCreatedDate;
    }

    /**
     * @param userCreatedDate The userCreatedDate
     */
    public void setUserCreatedDate(Date userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    /**
     * @return The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * @return The providers
     */
    public List<Provider> getProviders() {
        return providers;
    }

    /**
     * @param providers The providers
     */
    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

}
