/*
 * Stores a postal address as a Realm row and converts it to and from the plain Address model. The
 * constructor taking an Address copies each of its six fields in, and address() builds a new
 * Address from the stored values. Every public getter and setter passes through the realmGet$ or
 * realmSet$ accessor of the same field, so a RealmObjectProxy subclass that overrides those
 * accessors sees every read and write.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Address;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmAddress   extends RealmObject {

    /**
     * No-argument constructor; when the instance is a RealmObjectProxy, the object context is
     * injected before any field is touched.
     */
    public RealmAddress() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    /**
     * Six nullable strings; none of them is a primary key, so identical addresses can be stored as
     * separate rows.
     */
    private String street, street2, city, state, zip, country;

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city( city);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country( country);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state( state);
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet(String street) {
        realmSet$street( street);
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    public void setStreet2(String street2) {
        realmSet$street2( street2);
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setZip(String zip) {
        realmSet$zip( zip);
    }

    /**
     * Injects the object context first, then copies the model's fields through the realmSet$
     * accessors; a null address throws NullPointerException at the first getter.
     */
    public RealmAddress(Address address) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$street(address.getStreet());
        realmSet$street2(address.getStreet2());
        realmSet$city(address.getCity());
        realmSet$state(address.getState());
        realmSet$zip(address.getZip());
        realmSet$country(address.getCountry());
    }


    /**
     * Returns a fresh Address on each call, so changing the returned object does not change this
     * row until it is passed back through the copying constructor.
     */
    public Address address (){
        Address address = new Address();
        address.setStreet( realmGet$street() );
        address.setStreet2( realmGet$street2() );
        address.setCity( realmGet$city() );
        address.setState( realmGet$state() );
        address.setZip( realmGet$zip() );
        address.setCountry( realmGet$country() );
        return address;
    }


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
