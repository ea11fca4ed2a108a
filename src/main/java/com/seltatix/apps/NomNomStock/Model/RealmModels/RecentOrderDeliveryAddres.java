/*
 * Keeps a delivery address from a recent order as a Realm row keyed by addressId. It implements
 * RealmModel with @RealmClass rather than extending RealmObject, so it does not inherit the
 * instance helpers that RealmObject provides. Callers use RealmObject's static methods on it
 * instead. The class only holds data and has no conversion to or from another model.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class RecentOrderDeliveryAddres implements RealmModel {
    /**
     * Realm keeps one row per addressId, and a row made with the no-argument constructor has id 0
     * until one is set.
     */
    @PrimaryKey
    private int addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    public RecentOrderDeliveryAddres() {
    }

    /**
     * Parameter names differ from field names: street1 goes to building and street2 to
     * streetAddress. The argument order therefore decides where each line lands, so a call (id, a,
     * b, ...) stores a as building and b as streetAddress.
     */
    public RecentOrderDeliveryAddres(int addressId, String street1, String street2, String city, String zip, String phoneNumber, String specialInstructions) {
        this.addressId = addressId;
        this.building = street1;
        this.streetAddress = street2;
        this.city = city;
        this.zipCode = zip;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
