/*
 * Stores one delivery address (id, building, street, city, zip code, phone and special
 * instructions) as a Realm row and converts it to and from DeliveryAddress. The copying
 * constructor reads the model's getters into the realmSet$ accessors. toAddress() passes the
 * stored values back to DeliveryAddress's seven-argument constructor. Public getters and setters
 * go through the realmGet$ and realmSet$ accessors, so a RealmObjectProxy subclass that overrides
 * them handles every access.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmDeliveryAddress extends RealmObject {
    private int addressId;
    private String building, streetAddress, city, zipCode, phoneNumber, specialInstructions;

    public int getAddressId() {
        return realmGet$addressId();
    }

    public void setAddressId(int addressId) {
        realmSet$addressId( addressId);
    }

    public String getBuilding() {
        return realmGet$building();
    }

    public void setBuilding(String building) {
        realmSet$building( building);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city( city);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber( phoneNumber);
    }

    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        realmSet$specialInstructions( specialInstructions);
    }

    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        realmSet$streetAddress( streetAddress);
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        realmSet$zipCode( zipCode);
    }

    /**
     * Empty constructor; injects the object context when the instance is a RealmObjectProxy.
     */
    public RealmDeliveryAddress() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Maps getId() to addressId and the other six getters to the fields of the same meaning; a
     * null address throws at the first call.
     */
    public RealmDeliveryAddress(DeliveryAddress address) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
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
     * The arguments are positional, in the order id, building, street address, city, zip code,
     * phone number, special instructions. Six of them are strings, so a reordering in either
     * constructor would still compile and silently swap values, for example putting the city where
     * the street belongs.
     */
    public DeliveryAddress toAddress (){
        return new DeliveryAddress(getAddressId(),
                getBuilding(),
                getStreetAddress(),
                getCity(),
                getZipCode(),
                getPhoneNumber(),
                getSpecialInstructions());
    }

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
