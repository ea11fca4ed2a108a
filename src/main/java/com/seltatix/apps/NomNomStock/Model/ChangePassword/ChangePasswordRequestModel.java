package com.seltatix.apps.NomNomStock.Model.ChangePassword;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Provider;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for changing a password. Each field goes to the JSON key in its SerializedName
 * annotation. Renaming a Java field leaves the key unchanged; editing the annotation changes it.
 */
public class ChangePasswordRequestModel {

    @Expose
    @SerializedName("currentPassword")
    private String currentPassword;
    @Expose
    @SerializedName("newPassword")
    private String newPassword;
    @Expose
    @SerializedName("newPasswordConfirmation")
    private String newPasswordConfirmation;
    @Expose
    @SerializedName("providers")
    private List<Provider> providers;
    @Expose
    @SerializedName("termsandconditions")
    private Boolean termsandconditions;
    /**
     * Final and set only by the constructor. It has no getter or setter, so after construction it
     * is reachable only through the field mapping.
     */
    @Expose
    @SerializedName("siteId")
    private final String siteId ;

    /**
     * Stores every argument as given. This constructor does not compare newPassword with
     * newPasswordConfirmation and does not reject nulls. termsandconditions is a Boolean object,
     * so unlike the primitive in Details it may be null.
     */
    public ChangePasswordRequestModel(String currentPassword, String newPassword, String newPasswordConfirmation, List<Provider> providers, Boolean termsandconditions, String siteId) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.newPasswordConfirmation = newPasswordConfirmation;
        this.providers = providers;
        this.termsandconditions = termsandconditions;
        this.siteId = siteId;
    }

    /**
     *
     * @return
     * The currentPassword
     */
    public String getCurrentPassword() {
        return currentPassword;
    }

    /**
     *
     * @return
     * The newPassword
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     *
     * @return
     * The newPasswordConfirmation
     */
    public String getNewPasswordConfirmation() {
        return newPasswordConfirmation;
    }

    /**
     *
     * @return
     * The providers
     */
    public List<Provider> getProviders() {
        return providers;
    }

    /**
     *
     * @return
     * The termsandconditions
     */
    public Boolean getTermsandconditions() {
        return termsandconditions;
    }

    /**
     *
     * @param currentPassword
     * The currentPassword
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    /**
     *
     * @param newPassword
     * The newPassword
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     *
     * @param newPasswordConfirmation
     * The newPasswordConfirmation
     */
    public void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    /**
     *
     * @param providers
     * The providers
     */
    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

    /**
     *
     * @param termsandconditions
     * The termsandconditions
     */
    public void setTermsandconditions(Boolean termsandconditions) {
        this.termsandconditions = termsandconditions;
    }

}
