/*
 * Models a basket custom field copied from an OloBasketCustomField and decides which fields pass a
 * display filter by matching labels against the Fields enum. getCustomFieldToBeDisplayed runs each
 * field through the static isRequired(String). That method looks the label up in fieldsList and
 * returns the entry's display flag. This display flag is separate from the instance isRequired(),
 * which reports the field's own required value.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BasketCustomField {

    private int id;
    private boolean isRequired;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    /**
     * This list is public, static and mutable, so adding or removing an entry changes the result
     * of isRequired(String) for every caller.
     */
    public static ArrayList<Fields> fieldsList = new ArrayList<Fields>(Arrays.asList(new Fields[]{
            Fields.vehicleMake,
            Fields.vehicleColor,
            Fields.communicationPref,
            Fields.communicationPrefDine
    }));

    /**
     * Keeps input order and throws NullPointerException on a null list. For example, labels
     * "Vehicle Color" and "Contact preference: SMS or Email" give a list holding only the first.
     */
    public static List<BasketCustomField> getCustomFieldToBeDisplayed(List<BasketCustomField> customFields) {
        List<BasketCustomField> visibleFields = new ArrayList<>();
        for (BasketCustomField field : customFields) {
            if (isRequired(field.getLabel())) {
                visibleFields.add(field);
            }
        }
        return visibleFields;
    }

    /**
     * Uses an exact, case-sensitive match on the first entry with that label; an unknown or null
     * label gives false.
     */
    public static boolean isRequired(String fieldLabel) {
        for (Fields field : fieldsList) {
            if (field.getLabel().equals(fieldLabel)) {
                return field.isDisplayRequired();
            }
        }
        return false;
    }

    public BasketCustomField() {
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getScope() {
        return scope;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Each entry pairs an exact label with whether a field carrying that label is kept by
     * getCustomFieldToBeDisplayed.
     */
    public enum Fields {
        vehicleMake("Vehicle Make & Model", true),
        vehicleColor("Vehicle Color", true),
        communicationPref("Contact preference: SMS or Email", false),
        communicationPrefDine("Communication Preference: Dine-In", false);

        String label;
        boolean visibilityRequired;

        Fields(String label, boolean visibilityRequired) {
            this.label = label;
            this.visibilityRequired = visibilityRequired;

        }

        public String getLabel() {
            return label;
        }

        public boolean isDisplayRequired() {
            return visibilityRequired;
        }
    }

    public BasketCustomField(OloBasketCustomField oloBasketCustomField) {
        id = oloBasketCustomField.id;
        isRequired = oloBasketCustomField.isRequired;
        label = oloBasketCustomField.label;
        scope = oloBasketCustomField.scope;
        validationRegex = oloBasketCustomField.validationRegex;
        value = oloBasketCustomField.value;
    }

    public boolean isRequired() {
        return isRequired;
    }


}
