/*
 * Holds one basket custom field (id, label, scope, validation regex, value and a required flag) as
 * a Realm row and converts it to and from BasketCustomField. The copying constructor reads the
 * model's getters into the realmSet$ accessors. basketCustomField() reads back through the public
 * getters, which call the realmGet$ accessors. Because every access goes through these accessors,
 * a RealmObjectProxy subclass that overrides them sees every read and write.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmBasketCustomField extends RealmObject {
    /**
     * The id is a plain column, not a primary key, so two rows may carry the same id.
     */
    private int id;
    private String label, scope, validationRegex, value;
    private boolean required;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id( id);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label( label);
    }

    /**
     * The flag lives in the field named required, but its accessors are realmGet$isRequired and
     * realmSet$isRequired, so a rename has to keep the field and this accessor pair in step.
     */
    public boolean isRequired() {
        return realmGet$isRequired();
    }

    public void setRequired(boolean required) {
        realmSet$isRequired( required);
    }

    public String getScope() {
        return realmGet$scope();
    }

    public void setScope(String scope) {
        realmSet$scope( scope);
    }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public void setValidationRegex(String validationRegex) {
        realmSet$validationRegex( validationRegex);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value( value);
    }

    /**
     * Empty constructor; injects the object context when the instance is a RealmObjectProxy.
     */
    public RealmBasketCustomField() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all six values as given; the stored regex is not checked against the stored value
     * here.
     */
    public RealmBasketCustomField(BasketCustomField field) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$id(field.getId());
        realmSet$isRequired(field.isRequired());
        realmSet$label(field.getLabel());
        realmSet$scope(field.getScope());
        realmSet$validationRegex(field.getValidationRegex());
        realmSet$value(field.getValue());
    }

    /**
     * Builds a new model object on each call; the regex is copied along but never applied to the
     * value.
     */
    public BasketCustomField basketCustomField (){
        BasketCustomField field = new BasketCustomField();
        field.setId( getId() );
        field.setRequired( isRequired() );
        field.setLabel( getLabel() );
        field.setScope( getScope() );
        field.setValidationRegex( getValidationRegex() );
        field.setValue( getValue() );
        return field;
    }


    public int realmGet$id() {
        return id;
    }

    public boolean realmGet$isRequired() {
        return required;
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

    public void realmSet$isRequired(boolean required) {
        this.required = required;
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
