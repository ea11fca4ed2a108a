/*
 * Holds an order's delivery status, with driver details and the delivery service, behind private
 * fields with getters and setters. It can be built from values or parsed from JSON, and nothing
 * here writes it back out.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDeliveryStatus {
    private int id;
    private String status, driverName, driverPhoneNumber, deliveryService;

    /**
     * Stores the five values exactly as given. No argument is checked, so any String may be null.
     */
    public OloDeliveryStatus(int id, String status, String driverName, String driverPhoneNumber, String deliveryService) {
        this.id = id;
        this.status = status;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.deliveryService = deliveryService;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each setter replaces one field and returns nothing, so an object built from JSON can be
     * changed one value at a time.
     */
    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the id, status, drivername, driverphonenumber and deliveryservice keys. Each one is
     * required, so a missing key makes the constructor throw JSONException.
     */
    public OloDeliveryStatus(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.status = json.getString("status");
        this.driverName = json.getString("drivername");
        this.driverPhoneNumber = json.getString("driverphonenumber");
        this.deliveryService = json.getString("deliveryservice");
    }
}
