/*
 * Holds a delivery address with id, text parts, phone, instructions and a place id, and builds
 * display strings from whichever parts are non-empty. Identity for equals and hashCode comes from
 * id alone. The constructors that take values, including the one from OloDeliveryAddress, turn the
 * literal text "null" into "" through clearNullStrings. The no-arg constructor and the setters do
 * not. The @Parcel annotation pairs it with DeliveryAddress$$Parcelable, which reads and writes
 * these fields by name.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DeliveryAddress {

    /**
     * The sole basis of equality and hash code; 0 when built with the no-arg constructor.
     */
    private int id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;
    /**
     * Set only by the eight-argument constructor or setPlace_id, and not passed on by
     * toOloAddress.
     */
    private String Place_id;

    public DeliveryAddress() {

    }

    /**
     * Replaces the literal text "null" (ignoring surrounding spaces) with "" in six fields. Real
     * nulls are left alone, as is Place_id. For example, " null " becomes "", while "Nullarbor" is
     * kept.
     */
    private void clearNullStrings(){
        if (building !=null && building.trim().equals("null")){
            building = "";
        }
        if (streetAddress !=null && streetAddress.trim().equals("null")){
            streetAddress = "";
        }
        if (city !=null && city.trim().equals("null")){
            city = "";
        }
        if (zipCode !=null && zipCode.trim().equals("null")){
            zipCode = "";
        }
        if (phoneNumber !=null && phoneNumber.trim().equals("null")){
            phoneNumber = "";
        }
        if (specialInstructions !=null && specialInstructions.trim().equals("null")){
            specialInstructions = "";
        }
    }
    /**
     * Two addresses with the same id are equal even if every text field differs, and hashCode
     * returns id to keep HashMap and HashSet lookups consistent with this.
     */
    @Override
    public boolean equals(Object deliveryAddress) {
        return deliveryAddress instanceof DeliveryAddress && ((DeliveryAddress) deliveryAddress).getId() == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Joins the non-empty building, street and city with ", "; zip, phone and instructions are
     * left out. For example, building "Apt 4", street "1 Main St" and a null city give "Apt 4, 1
     * Main St".
     */
    public String getAddressWithoutZipCode() {
        List<String> addressStrings = new ArrayList<>();
        if (!TextUtils.isEmpty(building)) {
            addressStrings.add(building);
        }
        if (!TextUtils.isEmpty(streetAddress)) {
            addressStrings.add(streetAddress);
        }

        if (!TextUtils.isEmpty(city)) {
            addressStrings.add(city);
        }

        return TextUtils.join(", ", addressStrings);

    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    /**
     * Stacks the non-empty parts on separate lines, with the building line ending in ",\n" and the
     * street, city and zip lines in "\n". The phone is added without a trailing newline.
     */
    public String getCompleteAddress() {
        StringBuffer address = new StringBuffer();

        if (building!=null && building.length() > 0)
            address.append(building + ",\n");

        if (streetAddress!=null && streetAddress.length() > 0)
            address.append(streetAddress + "\n");

        if (city!=null && city.length() > 0)
            address.append(city + "\n");

        if (zipCode!=null && zipCode.length() > 0)
        address.append(zipCode + "\n");

        if (phoneNumber!=null && phoneNumber.length() > 0)
            address.append(phoneNumber);

        // Instructions get a leading "\n" only when a phone was written. For example, zip "12345",
        // phone "555" and instructions "Ring" end in "12345\n555\nRing", while with an empty phone
        // they end in "12345\nRing".
        if (specialInstructions!=null && specialInstructions.length() > 0)
            address.append((phoneNumber!=null && phoneNumber.length() > 0 ? "\n" : "") + specialInstructions);
        return address + "";
    }

    /**
     * Same building, street, city and zip lines as getCompleteAddress without phone or
     * instructions; the result ends with a newline whenever any part is present and is "" when
     * none is.
     */
    public String getCompleteAddressWithZipCode() {
        StringBuffer address = new StringBuffer();

        if (building!=null && building.length() > 0)
            address.append(building + ",\n");

        if (streetAddress!=null && streetAddress.length() > 0)
            address.append(streetAddress + "\n");

        if (city!=null && city.length() > 0)
            address.append(city + "\n");

        if (zipCode!=null && zipCode.length() > 0)
            address.append(zipCode + "\n");

        return address + "";
    }

    public int getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlace_id(String place_id) {
        this.Place_id = place_id;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Passes id and the six text fields; Place_id does not carry over to the Olo address.
     */
    public OloDeliveryAddress toOloAddress() {
        return new OloDeliveryAddress(id, building, streetAddress, city, zipCode, phoneNumber, specialInstructions);
    }

    /**
     * Leaves Place_id null, then runs clearNullStrings on the values just assigned.
     */
    public DeliveryAddress(int id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
        clearNullStrings();

    }

    public DeliveryAddress(int id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions, String Place_id) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
        this.Place_id = Place_id;
        clearNullStrings();

    }

    /**
     * Copies the same seven fields from the Olo address and cleans "null" texts; Place_id stays
     * null.
     */
    public DeliveryAddress(OloDeliveryAddress oloAddress) {
        this.id = oloAddress.id;
        this.building = oloAddress.building;
        this.streetAddress = oloAddress.streetAddress;
        this.city = oloAddress.city;
        this.zipCode = oloAddress.zipCode;
        this.phoneNumber = oloAddress.phoneNumber;
        this.specialInstructions = oloAddress.specialInstructions;
        clearNullStrings();

    }
}
