/*
 * Holds a device Location together with a LatLngBounds map region; LocationBounds$$Parcelable
 * reads and writes the private fields location and latLngBounds by name, so those names must stay
 * as they are.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.Parcel;

@Parcel
public class LocationBounds {
    private Location location;
    private LatLngBounds latLngBounds;

    public LocationBounds() { }

    public LocationBounds(Location location, LatLngBounds latLngBounds) {
        this.location = location;
        this.latLngBounds = latLngBounds;
    }

    public Location getLocation() { return location; }

    public LatLngBounds getLatLngBounds() { return latLngBounds; }
}
