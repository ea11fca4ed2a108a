/*
 * Pairs a list of stores with the map bounds that a store search returns for display.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.apps.NomNomStock.Model.Store;

import java.util.List;

public class StoresAndRegion {
    public List<Store> stores;
    public LatLngBounds bounds;
    public StoresAndRegion(List<Store> stores, LatLngBounds bounds) {
        this.stores = stores;
        this.bounds = bounds;
    }
}
