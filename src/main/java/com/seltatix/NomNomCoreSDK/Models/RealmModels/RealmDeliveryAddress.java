/*
 * Stores a delivery address (numeric id, building, street, city, zip code, phone number and
 * special instructions) as a Realm object and converts it to and from DeliveryAddress. Data leaves
 * through toAddress(), which passes the seven getter values to the DeliveryAddress constructor by
 * position. Data comes in through the copy constructor, which maps DeliveryAddress.getId() onto
 * addressId. Both directions go through the realmGet$/realmSet$ accessors, so a proxied instance
 * reads and writes Realm storage rather than the plain fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmDeliveryAddress extends RealmObject {

    /**
     * Filled from DeliveryAddress.getId(), so the id has a different name here than on the model.
     */
    private int addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * When the instance is a RealmObjectProxy its object context is injected first; a plain
     * instance stores values in its own fields.
     */
    public RealmDeliveryAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAddressId() {
        return realmGet$addressId();
    }

    public String getBuilding() {
        return realmGet$building();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setAddressId(int addressId) {
        realmSet$addressId(addressId);
    }

    public void setBuilding(String building) {
        realmSet$building(building);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public void setSpecialInstructions(String specialInstructions) {
        realmSet$specialInstructions(specialInstructions);
    }

    public void setStreetAddress(String streetAddress) {
        realmSet$streetAddress(streetAddress);
    }

    public void setZipCode(String zipCode) {
        realmSet$zipCode(zipCode);
    }

    /**
     * The argument order must match the DeliveryAddress constructor: id, building, street address,
     * city, zip code, phone number, special instructions. Swapping two String arguments would
     * still compile but would put values in the wrong fields.
     */
    public DeliveryAddress toAddress() {
        return new DeliveryAddress(getAddressId(),
                getBuilding(),
                getStreetAddress(),
                getCity(),
                getZipCode(),
                getPhoneNumber(),
                getSpecialInstructions());
    }

    /**
     * address must not be null; each of the seven values is copied once, nulls included.
     */
    public RealmDeliveryAddress(DeliveryAddress address) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$addressId(address.getId());
        realmSet$building(address.getBuilding());
        realmSet$streetAddress(address.getStreetAddress());
        realmSet$city(address.getCity());
        realmSet$zipCode(address.getZipCode());
        realmSet$phoneNumber(address.getPhoneNumber());
        realmSet$specialInstructions(address.getSpecialInstructions());
    }

    /**
     * Direct field accessors that back the public getters and setters above.
     */
    public int realmGet$addressId() {
        return addressId;
    }

    public String realmGet$building() {
        return building;
    }

    public String realmGet$city() {
        return city;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public String realmGet$streetAddress() {
        return streetAddress;
    }

    public String realmGet$zipCode() {
        return zipCode;
    }

    public void realmSet$addressId(int addressId) {
        this.addressId = addressId;
    }

    public void realmSet$building(String building) {
        this.building = building;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void realmSet$specialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void realmSet$streetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
