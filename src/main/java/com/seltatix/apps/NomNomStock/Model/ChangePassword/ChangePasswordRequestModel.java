package com.seltatix.apps.NomNomStock.Model.ChangePassword;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Provider;

import java.util.List;

import jsonmapping.FieldMarker;
import jsonmapping.FieldName;

/**
 * Request body for changing a password. Each field goes to the JSON key in its FieldName
 * annotation. Renaming a Java field leaves the key unchanged; editing the annotation changes it.
 */
public class ChangePasswordRequestModel {

    @FieldMarker
    @FieldName("currentPassword")
    private String currentPassword;
    @FieldMarker
    @FieldName("newPassword")
    private String newPassword;
    @FieldMarker
    @FieldName("newPasswordConfirmation")
    private String newPasswordConfirmation;
    @FieldMarker
    @FieldName("providers")
    private List<Provider> providers;
    @FieldMarker
    @FieldName("termsandconditions")
    private Boolean termsandconditions;
    /**
     * Final and set only by the constructor. It has no getter or setter, so after construction it
     * is reachable only through the field mapping.
     */
    @FieldMarker
    @FieldName("siteId")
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
