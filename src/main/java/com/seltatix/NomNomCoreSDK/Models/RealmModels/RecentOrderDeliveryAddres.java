/*
 * Holds one delivery address from a recent order as a Realm record made of an int ID and six text
 * fields. The class implements RealmModel rather than extending RealmObject, so it lacks the
 * instance helpers that RealmObject subclasses inherit; the static helpers on RealmObject take
 * their place. Unlike the other records in this package, it has no conversion to or from an app
 * model. Values enter only through the setters or the seven-argument constructor.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

public class RecentOrderDeliveryAddres implements RealmModel {


    /**
     * A plain int, so an instance from the no-argument constructor has ID 0 until setAddressId is
     * called. Nothing here marks it as a primary key or keeps it unique.
     */
    private int addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;


    /**
     * Realm requires a public no-argument constructor to create records; a proxy subclass gets its
     * object context injected before use.
     */
    public RecentOrderDeliveryAddres() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAddressId() {
        return realmGet$addressId();
    }

    public void setAddressId(int addressId) {
        this.realmSet$addressId(addressId);
    }

    public String getBuilding() {
        return realmGet$building();
    }

    public void setBuilding(String building) {
        this.realmSet$building(building);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        this.realmSet$city(city);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.realmSet$phoneNumber(phoneNumber);
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.realmSet$specialInstructions(specialInstructions);
    }

    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        this.realmSet$streetAddress(streetAddress);
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        this.realmSet$zipCode(zipCode);
    }

    /**
     * Takes values in field order, ID first, and stores each one as given, nulls included. The
     * proxy check comes before the setters so that a proxy writes to its stored row.
     */
    public RecentOrderDeliveryAddres(int addressId, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$addressId(addressId);
        this.realmSet$building(building);
        this.realmSet$streetAddress(streetAddress);
        this.realmSet$city(city);
        this.realmSet$zipCode(zipCode);
        this.realmSet$phoneNumber(phoneNumber);
        this.realmSet$specialInstructions(specialInstructions);
    }

    /**
     * Backing accessors behind the public getters and setters; on an unmanaged instance they read
     * and write the fields above directly.
     */
    public int realmGet$addressId() {
        return addressId;
    }

    public void realmSet$addressId(int addressId) {
        this.addressId = addressId;
    }

    public String realmGet$building() {
        return building;
    }

    public void realmSet$building(String building) {
        this.building = building;
    }

    public String realmGet$city() {
        return city;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public void realmSet$specialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String realmGet$streetAddress() {
        return streetAddress;
    }

    public void realmSet$streetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String realmGet$zipCode() {
        return zipCode;
    }

    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
