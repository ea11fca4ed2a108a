/*
 * Holds one basket custom field (numeric id, label, required flag, scope, validation pattern and
 * entered value) as a Realm object and maps it to and from the BasketCustomField model. The copy
 * constructor pulls each value in through the realmSet$ accessors, and basketCustomField() pushes
 * the values back out through the getters. Adding a field therefore means touching both methods
 * plus a getter/setter pair and a realmGet$/realmSet$ pair. Nothing here checks the value against
 * the stored pattern; the pattern is only carried along.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmBasketCustomField extends RealmObject {

    private int id;
    private String label;
    /**
     * Read through isRequired() and written through setRequired(); its accessor pair is named
     * realmGet$isRequired/realmSet$isRequired.
     */
    private boolean isRequired;
    private String scope;
    private String validationRegex;
    private String value;

    /**
     * When the instance is a RealmObjectProxy its object context is injected before use; a plain
     * instance keeps values in its own fields.
     */
    public RealmBasketCustomField() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns a fresh BasketCustomField on each call; the id is an int, so an id that was never
     * set comes back as 0 rather than null.
     */
    public BasketCustomField basketCustomField(){
        BasketCustomField basketCustomField = new BasketCustomField();
        basketCustomField.setId(getId());
        basketCustomField.setRequired(isRequired());
        basketCustomField.setLabel(getLabel());
        basketCustomField.setScope(getScope());
        basketCustomField.setValidationRegex(getValidationRegex());
        basketCustomField.setValue(getValue());
        return basketCustomField;
    }

    public int getId() {
        return realmGet$id();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getScope() {
        return realmGet$scope();
    }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public String getValue() {
        return realmGet$value();
    }

    public boolean isRequired() {
        return realmGet$isRequired();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    /**
     * The parameter name differs from the field, but the value is written to isRequired.
     */
    public void setRequired(boolean aRequired) {
        realmSet$isRequired(aRequired);
    }

    public void setScope(String scope) {
        realmSet$scope(scope);
    }

    public void setValidationRegex(String validationRegex) {
        realmSet$validationRegex(validationRegex);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * Copies all six values; basketCustomField must not be null, while its string values may be
     * null and are stored as null.
     */
    public RealmBasketCustomField(BasketCustomField basketCustomField) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(basketCustomField.getId());
        realmSet$isRequired(basketCustomField.isRequired());
        realmSet$label(basketCustomField.getLabel());
        realmSet$scope(basketCustomField.getScope());
        realmSet$validationRegex(basketCustomField.getValidationRegex());
        realmSet$value(basketCustomField.getValue());
    }

    /**
     * Direct field accessors that the public getters and setters delegate to.
     */
    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$isRequired() {
        return isRequired;
    }

    public String realmGet$label() {
        return label;
    }

    public String realmGet$scope() {
        return scope;
    }

    public String realmGet$validationRegex() {
        return validationRegex;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$isRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$scope(String scope) {
        this.scope = scope;
    }

    public void realmSet$validationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
