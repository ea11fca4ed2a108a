/*
 * Pairs an Android Location with Google Maps LatLngBounds; once built, the fields have getters
 * only.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.Parcel;

@Parcel
public class LocationBounds {
    private Location location;
    private LatLngBounds latLngBounds;

    /**
     * Used when unparceling, after which both fields are set by reflection.
     */
    public LocationBounds() {
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public Location getLocation() {
        return location;
    }

    public LocationBounds(Location location, LatLngBounds bounds) {
        this.location = location;
        this.latLngBounds = bounds;
    }
}
