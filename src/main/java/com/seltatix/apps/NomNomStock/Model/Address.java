package com.seltatix.apps.NomNomStock.Model;

import org.parceler.Parcel;

/**
 * A store's postal address. Parceled field by field through Address$$Parcelable, so renaming a
 * field breaks that class.
 */
@Parcel
public class Address {
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * No-argument constructor used by Address$$Parcelable.read and RealmAddress.address.
     */
    public Address() {

    }

    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * One line for display, e.g. "12 Main St, Suite 4, Springfield, IL 62701". Empty or null parts
     * are left out with their separators.
     */
    public String getDescription() {
        StringBuilder line = new StringBuilder();
        append(line, street, ", ");
        append(line, street2, ", ");
        append(line, city, ", ");
        append(line, state, ", ");
        append(line, zip, " ");
        return line.toString();
    }

    private static void append(StringBuilder line, String part, String separator) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (line.length() > 0) {
            line.append(separator);
        }
        line.append(part.trim());
    }
}
