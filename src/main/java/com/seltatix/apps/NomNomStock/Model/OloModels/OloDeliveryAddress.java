/*
 * Models a delivery address that can be built field by field or parsed from JSON. toJSON writes it
 * back using the same lower-case keys the JSON constructor reads. Values pass through unchanged in
 * both directions, with no trimming or checks.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivery address, built from values or from an Olo JSON payload.
 * id: Id of address
 * building: building name
 * streetAddress: street address
 * city: city
 * zipCode: zip code
 * phoneNumber: phone number
 * specialInstructions: special instructions
 */
public class OloDeliveryAddress {
    public int id;
    public String building, streetAddress, city, zipCode, phoneNumber, specialInstructions;

    public OloDeliveryAddress(int id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    /**
     * id is always written, so an address built with id 0 is sent with id 0. A null String field
     * is left out of the object, because org.json's put removes the key for a null value.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("building", this.building);
        json.put("streetaddress", this.streetAddress);
        json.put("city", this.city);
        json.put("zipcode", this.zipCode);
        json.put("phonenumber", this.phoneNumber);
        json.put("specialinstructions", this.specialInstructions);
        return json;
    }
    /**
     * All seven keys are required; if any one is missing, the constructor throws JSONException and
     * no object is produced.
     */
    public OloDeliveryAddress(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.building = json.getString("building");
        this.streetAddress = json.getString("streetaddress");
        this.city = json.getString("city");
        this.zipCode = json.getString("zipcode");
        this.phoneNumber = json.getString("phonenumber");
        this.specialInstructions = json.getString("specialinstructions");
    }
}
