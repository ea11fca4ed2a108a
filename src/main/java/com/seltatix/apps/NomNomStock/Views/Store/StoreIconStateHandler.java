/*
 * Keeps at most one selected marker on a Google map and swaps its icon between the highlighted
 * drawable and the normal store drawable. Markers are tied to stores through a string key built
 * from the marker's position, which is how the normal icon (favorite or nearby) and the store
 * reported to the click callback are found. The handler installs itself as the map's click and
 * marker-click listener in both constructors, so callers who also need map clicks or marker
 * selection attach them through the setters, and this class forwards to them.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

import java.util.HashMap;

/**
 * Resets the selected marker icon when the map is clicked and highlights
 * a marker when it is clicked.
 */
public class StoreIconStateHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    private GoogleMap.OnMapClickListener mapClickListener;
    private MarkerClickListener markerClickListener;
    /**
     * Keyed by positionKey strings. Two stores at the exact same coordinates share one key, and
     * the later put wins. The second constructor keeps the caller's map object itself, so entries
     * the caller adds later are seen here.
     */
    private final HashMap storesByPosition;
    private Marker selectedMarker;

    public interface MarkerClickListener {
        void onMarkerSelected(Store store);
    }

    public StoreIconStateHandler(Store store, Marker marker, GoogleMap map) {
        storesByPosition = new HashMap();
        String key = positionKey(marker);
        storesByPosition.put(key, store);
        registerMapListeners(map);
    }

    public StoreIconStateHandler(HashMap<String, Store> storesByPosition, GoogleMap map) {
        this.storesByPosition = storesByPosition;
        registerMapListeners(map);
    }

    /**
     * Key of a marker in the store map, built from its position.
     */
    private String positionKey(Marker marker) {
        LatLng p = marker.getPosition();
        // A marker at latitude 40.5 and longitude -73.25 gets the key "40.5_-73.25". Any map
        // passed in must use keys built the same way.
        return p.latitude + "_" + p.longitude;
    }

    private Store getStoreForMarker(Marker marker) {
        String key = positionKey(marker);
        return (Store)storesByPosition.get(key);
    }

    /**
     * A null store or a store that is not a favorite gets the nearby drawable.
     */
    public static int getNormalIconId(Store store) {
        int id = R.drawable.map_nearby_nom;
        if(store != null && store.isFavorite()) {
            id = R.drawable.map_fav_nom;
        }
        return id;
    }

    private void resetMarkerIcon(Marker marker) {
        // A marker with no store in the map falls back to the nearby drawable.
        int id = getNormalIconId(getStoreForMarker(marker));
        marker.setIcon(NomNomUtils.getMarkerIconFromDrawable(id));
    }

    private void highlightMarker(Marker marker) {
        int id = R.drawable.map_selected_nom;
        marker.setIcon(NomNomUtils.getMarkerIconFromDrawable(id));
    }

    private void registerMapListeners(GoogleMap map) {
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if(selectedMarker != null) {
            resetMarkerIcon(selectedMarker);
        }
        // The selection is cleared even when nothing was selected, and the forwarded click happens
        // after the icon reset.
        selectedMarker = null;
        if(mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public void setMapClickListener(GoogleMap.OnMapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The previous marker is reset before the new one is highlighted, so clicking the same
        // marker again leaves it highlighted.
        if(selectedMarker != null) {
            resetMarkerIcon(selectedMarker);
        }
        selectedMarker = marker;
        highlightMarker(selectedMarker);
        // The callback fires only when a store is found for the marker's key; the highlight is
        // applied either way.
        if(markerClickListener != null) {
            String key = positionKey(marker);
            Store store = (Store)storesByPosition.get(key);
            if(store != null) {
                markerClickListener.onMarkerSelected(store);
            }
        }
        // Returning false keeps the map's default marker handling running after the icon change.
        return false; // allow default behavior too
    }

    public void setMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    /**
     * Reapplies the right icon for a marker, keeping the highlight only if it is the currently
     * selected one.
     */
    public void updateStoreIcon(Marker marker) {
        if(selectedMarker != null && selectedMarker == marker) {
            highlightMarker(marker);
        }
        else {
            resetMarkerIcon(marker);
        }
     }
}
