/*
 * A view model for a pickup screen that turns a search text or the device position into a
 * location, loads the stores near it with their order-ahead hours, and records the wanted time,
 * delivery mode and chosen store for checkout. Each public action launches on viewModelScope with
 * Dispatchers.IO and reports through postValue on a private MutableLiveData, which a read-only
 * LiveData exposes to observers. Failures are not thrown to the caller. They become codes such as
 * 500, 600 and 0, or a null store, so observers must handle these alongside normal results.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Errors.CalendarNotFound
import com.seltatix.apps.NomNomStock.Utils.UserLocation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import logging.ErrorLogger

class HandoffPickupViewModel(
    private val mapsRepository: GoogleMapsApiRepository
) : ViewModel() {
    /**
     * Holds the autocomplete suggestions, which observers read through addressListData.
     */
    private val autocompleteListData = MutableLiveData<List<String>>()
    val addressListData: LiveData<List<String>> = autocompleteListData

    /**
     * The location is posted before the store lookup runs, so observers receive it even when the
     * lookup that follows fails.
     */
    private val userLocation = MutableLiveData<Location?>()
    val userLocationData: LiveData<Location?> = userLocation

    private val nearByStoresData = MutableLiveData<List<Store>?>()
    val storeListData: LiveData<List<Store>?> = nearByStoresData

    private val basketResponse = MutableLiveData<Int?>()
    val basketResponseData: LiveData<Int?> = basketResponse

    private val errorCode = MutableLiveData<Int?>()
    val errorCodeData: LiveData<Int?> = errorCode

    private val storeResponse = MutableLiveData<Store?>()
    val storeResponseData: LiveData<Store?> = storeResponse


    /**
     * Maps each prediction to its full text and keeps the same order. An empty list gives an empty
     * list.
     */
    fun toAddressList(predictions: List<AutocompletePrediction>): List<String> {
        return predictions.map { it.getFullText(null).toString() }
    }

    /**
     * typesFilter is passed unchanged into the request, and the query is limited to the US.
     */
    fun getAutocomplete(address: String, typesFilter: List<String>, client: PlacesClient) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(address)
                    .setCountries("US")
                    .setTypesFilter(typesFilter)
                    .build()
                // The try block catches only errors raised while building or sending the request.
                // Failures that arrive later go to the failure listener, which only logs them, so
                // autocompleteListData keeps its previous value.
                client.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        val list = toAddressList(response.autocompletePredictions)
                        autocompleteListData.postValue(list)
                    }
                    .addOnFailureListener { e ->
                        ErrorLogger.error("some exception happened: " + e.message)
                    }
            } catch (e: Exception) {
                ErrorLogger.error(e.toString())
            }
        }
    }

    fun loadNearbyStores(
        address: String? = null,
        context: Context?,
        mode: DeliveryMode,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without an address the device location is used, otherwise the address is resolved through Places
                val location = if (address == null) {
                    UserLocation.fetchCurrentLocation(context)
                } else {
                    // A Context is needed only when an address is given. If it is null, the
                    // exception ends in the catch below and errorCode is set to 500.
                    val client = context?.let { Places.createClient(it) }
                        ?: throw Exception("Context is null")
                    val response = client.findAutocompletePredictions(
                        FindAutocompletePredictionsRequest.builder()
                            .setQuery(address)
                            .build()
                    ).await()
                    // Only the first prediction is used. Unlike getAutocomplete, this search is
                    // not limited to one country or type.
                    if (response.autocompletePredictions.isEmpty()) {
                        throw Exception("No predictions found for address")
                    }
                    val placeResponse = client.fetchPlace(
                        FetchPlaceRequest.builder(
                            response.autocompletePredictions[0].placeId,
                            listOf(Place.Field.LOCATION)
                        ).build()
                    ).await()
                    // If the place has no location, both coordinates fall back to 0.0, and stores
                    // are then searched near that point without any error.
                    val latLng = placeResponse.place.location
                    Location("Location").apply {
                        latitude = latLng?.latitude ?: 0.0
                        longitude = latLng?.longitude ?: 0.0
                    }
                }
                userLocation.postValue(location)
                val region = StoreService.sharedInstance()
                    .storesNearLocation(location, DataOrigin.OriginalData)
                ErrorLogger.info("Number of stores: " + region.stores.size)
                val stores = region.stores
                // If the stores list is null, the non-null assertion throws and the load ends with
                // errorCode 500.
                for (store in stores!!) {
                    try {
                        // Fetches each store's advance-order days first, then uses them to build
                        // the schedule stored under "Hours". CalendarNotFound skips only that
                        // store's schedule. Any other exception stops the whole loop and posts
                        // 500.
                        store.addStoreSchedule("Hours", withContext(Dispatchers.IO) {
                            val origin = DataOrigin.OriginalData
                            val advanceOrderAheadDays = StoreService.sharedInstance()
                                .getAdvanceOrderAheadDays(store, origin)
                            StoreService.sharedInstance()
                                .storeOrderAheadSchedule(store, mode.`val`, advanceOrderAheadDays, origin)
                        })
                    } catch (found: CalendarNotFound) {
                        ErrorLogger.warning(found.localizedMessage)
                    }
                }
                // An empty result posts 600 and leaves the previous store list in
                // nearByStoresData.
                if (stores.isNotEmpty()) {
                    nearByStoresData.postValue(stores)
                } else {
                    errorCode.postValue(600)
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                errorCode.postValue(500)
            }
        }
    }

    /**
     * A null wantedDate sets the time to ASAP. deliveryMode is passed through even when it is
     * null. Success posts 101 and any exception posts 0.
     */
    fun submitOrderAheadPickUp(
        wantedDate: BasketTimeWanted? = null,
        deliveryMode: DeliveryMode? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (wantedDate != null) {
                    CheckoutService.sharedInstance().setTimeWanted(wantedDate)
                } else {
                    CheckoutService.sharedInstance().setTimeWantedToASAP()
                }
                CheckoutService.sharedInstance().setDeliveryMode(deliveryMode)
                basketResponse.postValue(101)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                basketResponse.postValue(0)
            }
        }
    }

    /**
     * Observers receive the same store on success and null on failure, so a null value means the
     * new order was not created.
     */
    fun submitOrder(store: Store) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                CheckoutService.sharedInstance().newOrder(store)
                storeResponse.postValue(store)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                storeResponse.postValue(null)
            }
        }
    }

    companion object {
        /**
         * The factory ignores the requested class and always builds HandoffPickupViewModel with a
         * new GoogleMapsApiRepository.
         */
        fun create(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    aClass: Class<T>
                ): T {
                    return HandoffPickupViewModel(GoogleMapsApiRepository()) as T
                }
            }
        }
    }

}
