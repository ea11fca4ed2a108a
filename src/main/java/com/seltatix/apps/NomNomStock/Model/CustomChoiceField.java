/*
 * Holds a custom choice as a nullable Long fieldId and a String value, either empty or copied from
 * an OloCustomChoiceFieldValue.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloCustomChoiceFieldValue;

import org.parceler.Parcel;

@Parcel
public class CustomChoiceField {

    public Long fieldId;
    public String value;

    public CustomChoiceField(){}

    public CustomChoiceField(OloCustomChoiceFieldValue oloCustomChoiceFieldValue) {
        fieldId = oloCustomChoiceFieldValue.fieldId;
        value = oloCustomChoiceFieldValue.value;
    }
}
