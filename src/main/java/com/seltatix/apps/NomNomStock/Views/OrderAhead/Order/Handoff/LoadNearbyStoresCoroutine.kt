/*
 * Resolves a search point, looks up the stores around it through StoreService, fills in each
 * store's order-ahead schedule for the chosen delivery mode, and reports the result through the
 * view model's live data. run suspends while the Places tasks are awaited. All steps run in order
 * inside one try, so a failure at any step ends the run with a single error code. postValue hands
 * results to observers on the main thread, whatever thread run is on.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.content.Context
import android.location.Location
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Errors.CalendarNotFound
import com.seltatix.apps.NomNomStock.Utils.UserLocation
import kotlinx.coroutines.tasks.await
import logging.ErrorLogger

// Finds the stores near the device, or near an address, attaches their order-ahead hours and publishes them.
class LoadNearbyStoresCoroutine(
    private val address: String?,
    private val context: Context?,
    private val model: HandoffPickupViewModel,
    private val mode: DeliveryMode
) {
    /**
     * Posts the location first, then the stores. No stores posts NO_STORES_FOUND on errorCode and
     * any failure LOCATION_ERROR.
     */
    suspend fun run() {
        try {
            // Without an address the device location is used, otherwise the address is resolved through Places
            val location = if (address == null) {
                UserLocation.fetchCurrentLocation(context)
            } else {
                // A null context with an address throws here and ends as LOCATION_ERROR.
                val client = context?.let { Places.createClient(it) }
                    ?: throw Exception("Context is null")
                // This query has no country filter, unlike FetchAutocompleteCoroutine, so an
                // address may resolve outside the US.
                val response = client.findAutocompletePredictions(
                    FindAutocompletePredictionsRequest.builder()
                        .setQuery(address)
                        .build()
                ).await()
                if (response.autocompletePredictions.isEmpty()) {
                    throw Exception("No predictions found for address")
                }
                // Only the first prediction is used, and only its location field is requested.
                val placeResponse = client.fetchPlace(
                    FetchPlaceRequest.builder(
                        response.autocompletePredictions[0].placeId,
                        listOf(Place.Field.LOCATION)
                    ).build()
                ).await()
                // A place without a location becomes latitude and longitude 0.0, and stores are
                // then searched around that point.
                val latLng = placeResponse.place.location
                Location("Location").apply {
                    latitude = latLng?.latitude ?: 0.0
                    longitude = latLng?.longitude ?: 0.0
                }
            }
            // The location is posted before the store lookup, so observers get it even when that
            // lookup fails.
            model.userLocationData.postValue(location)
            val stores = StoreService.sharedInstance()
                .storesNearLocation(location, DataOrigin.OriginalData).stores
            // A null store list throws here and ends as LOCATION_ERROR. Schedules are fetched one
            // store at a time, in list order.
            for (store in stores!!) {
                // A store without a calendar stays in the list without its hours.
                try {
                    // A CalendarNotFound from either call skips only this store, while any other
                    // exception leaves the loop and ends the run.
                    val days = StoreService.sharedInstance().getAdvanceOrderAheadDays(store, DataOrigin.OriginalData)
                    store.addStoreSchedule(
                        HandoffPickupViewModel.STORE_HOURS,
                        StoreService.sharedInstance().storeOrderAheadSchedule(store, mode.`val`, days, DataOrigin.OriginalData)
                    )
                } catch (found: CalendarNotFound) {
                    ErrorLogger.warning(found.localizedMessage)
                }
            }
            // An empty list means the lookup worked, so it is reported apart from failures.
            if (stores.isNotEmpty()) {
                model.storeListData.postValue(stores)
            } else {
                model.errorCodeData.postValue(HandoffPickupViewModel.NO_STORES_FOUND)
            }
        } catch (e: Exception) {
            // Location, Places, store lookup and non-calendar schedule failures all map to this
            // one code.
            ErrorLogger.logException(e)
            model.errorCodeData.postValue(HandoffPickupViewModel.LOCATION_ERROR)
        }
    }
}
