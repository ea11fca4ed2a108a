/*
 * Stores a six-field postal address (street, second street line, city, state, zip, country) as a
 * Realm object and converts it to and from the plain Address model. The Address constructor copies
 * each field in through the realmSet$ accessors, and address() reads them back out through the
 * public getters into a new Address, so the two directions mirror each other field for field. Each
 * public getter and setter only delegates to the realmGet$/realmSet$ pair for the same field, and
 * that pair is the layer a Realm proxy can replace.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Address;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmAddress extends RealmObject {

    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * Realm needs a no-argument constructor; when the instance is a RealmObjectProxy its object
     * context is injected first, while a plain instance keeps values in its own fields.
     */
    public RealmAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new detached Address on each call, so edits to the result are not written back to
     * this object; null fields are copied as null.
     */
    public Address address(){
        Address address = new Address();
        address.setStreet(getStreet());
        address.setStreet2(getStreet2());
        address.setCity(getCity());
        address.setState(getState());
        address.setZip(getZip());
        address.setCountry(getCountry());
        return address;
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getStreet() {
        return realmGet$street();
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    public void setStreet2(String street2) {
        realmSet$street2(street2);
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    /**
     * Copies every field from address, which must not be null; the proxy context is injected
     * before the first realmSet$ call so the writes reach the right storage.
     */
    public RealmAddress(Address address) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$street(address.getStreet());
        realmSet$street2(address.getStreet2());
        realmSet$city(address.getCity());
        realmSet$state(address.getState());
        realmSet$zip(address.getZip());
        realmSet$country(address.getCountry());
    }

    /**
     * The realmGet$/realmSet$ accessors below read and write the backing fields directly, and
     * every public getter and setter routes through them.
     */
    public String realmGet$city() {
        return city;
    }

    public String realmGet$country() {
        return country;
    }

    public String realmGet$state() {
        return state;
    }

    public String realmGet$street() {
        return street;
    }

    public String realmGet$street2() {
        return street2;
    }

    public String realmGet$zip() {
        return zip;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public void realmSet$country(String country) {
        this.country = country;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }

    public void realmSet$street(String street) {
        this.street = street;
    }

    public void realmSet$street2(String street2) {
        this.street2 = street2;
    }

    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
