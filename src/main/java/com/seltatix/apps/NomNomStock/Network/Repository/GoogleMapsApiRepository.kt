package com.seltatix.apps.NomNomStock.Network.Repository

import android.location.Geocoder
import android.location.Location
import com.seltatix.apps.NomNomStock.NomNomApplication

/**
 * The address look-up repository that the address, sign-up and tracking view models are built
 * with. It places an address (a ZIP code, say) through the device's geocoder.
 */
class GoogleMapsApiRepository {

    /** Where the address lies, or null when the geocoder finds no place for it. Blocks: call it off the main thread. */
    fun locationOf(address: String): Location? {
        val place = Geocoder(NomNomApplication.getAppContext()).getFromLocationName(address, 1)?.firstOrNull() ?: return null
        return Location("geocoder").apply {
            latitude = place.latitude
            longitude = place.longitude
        }
    }
}
