package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;

import org.parceler.Parcel;

/**
 * The address a past order was delivered to. Parceled field by field through
 * OrderDeliveryAddress$$Parcelable and stored by RealmRecentOrder, so renaming a field breaks both.
 */
@Parcel
public class OrderDeliveryAddress {
    public int id;
    public String building;
    public String streetaddress;
    public String city;
    public String zipcode;
    public String phonenumber;
    public String specialinstructions;

    /**
     * No-argument constructor used by OrderDeliveryAddress$$Parcelable.read and RealmRecentOrder.
     */
    public OrderDeliveryAddress() {

    }

    /**
     * Copies the ordering service's address of an order status.
     */
    public OrderDeliveryAddress(OloDeliveryAddress address) {
        this.id = address.id;
        this.building = address.building;
        this.streetaddress = address.streetAddress;
        this.city = address.city;
        this.zipcode = address.zipCode;
        this.phonenumber = address.phoneNumber;
        this.specialinstructions = address.specialInstructions;
    }

    public String getStreetaddress() {
        return streetaddress;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }
}
