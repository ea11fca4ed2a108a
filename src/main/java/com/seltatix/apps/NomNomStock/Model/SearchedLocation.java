/*
 * Mutable holder for a place name and its latitude and longitude, set and read through plain
 * accessors. The coordinates are 0.0 until set.
 */
package com.seltatix.apps.NomNomStock.Model;

public class SearchedLocation  {
    private String name;
    private double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

}
