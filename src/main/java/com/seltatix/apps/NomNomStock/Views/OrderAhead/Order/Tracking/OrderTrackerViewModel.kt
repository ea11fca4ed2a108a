/*
 * Holds the live data behind the order tracking screen and fills it from background coroutines in
 * viewModelScope. There are three fetches: a one-shot order status, a dispatch poll that repeats
 * every ten seconds until the delivery ends, and a Places lookup that turns a delivery address
 * into coordinates. Each fetch posts to its own private MutableLiveData, which the screen reads
 * through the LiveData getters. The calls are independent of each other, and failures are logged
 * through ErrorLogger, leaving the last posted value in place.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.seltatix.apps.NomNomStock.Model.OrderTracker.Delivery
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerDispatchResponse
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerStatusResponse
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Repository.OrderTrackerRepository
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class OrderTrackerViewModel(
    val repository: OrderTrackerRepository,
    val locationRepository: GoogleMapsApiRepository
) : ViewModel() {

    private val statusLiveData = MutableLiveData<OrderTrackerStatusResponse>()
    private val dispatchLiveData = MutableLiveData<OrderTrackerDispatchResponse?>()

    /**
     * Set only by getDeliveryCoordinates, with the location of the first place that matches the
     * address.
     */
    private val deliveryLocationLiveData = MutableLiveData<LatLng>()

    fun getDeliveryCoordinates(address: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing app context throws here and lands in the catch below, so no
                // coordinates are posted.
                val placesClient = Places.createClient(
                    NomNomCore.context
                        ?: throw Exception("Context is null")
                )

                val autocompleteFilter = FindAutocompletePredictionsRequest.builder()
                    .setQuery(address)
                    .build()

                val autocompleteTask = placesClient.findAutocompletePredictions(autocompleteFilter)

                // Await results (suspends until task completes)
                val autocompleteResult = autocompleteTask.await()

                val predictions = autocompleteResult.autocompletePredictions
                if (predictions.isEmpty()) {
                    ErrorLogger.logError("No predictions found for address: $address")
                    return@launch
                }

                // Only the top prediction is used, so an ambiguous address resolves to whichever
                // place the Places API lists first.
                val placeId = predictions[0].placeId

                // Only the location field is requested, because the location is all that gets
                // posted.
                val placeFields = listOf(Place.Field.LOCATION)
                val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build()

                val fetchPlaceTask = placesClient.fetchPlace(fetchPlaceRequest)

                // Await place fetch
                val fetchPlaceResult = fetchPlaceTask.await()

                val latLng = fetchPlaceResult.place.location
                if (latLng != null) {
                    deliveryLocationLiveData.postValue(latLng)
                } else {
                    ErrorLogger.logError("LatLng not found for placeId: $placeId")
                }

            } catch (e: Exception) {
                ErrorLogger.logException(e, "Error fetching delivery coordinates")
            }
        }
    }


    fun getDeliveryLocation(): LiveData<LatLng> = deliveryLocationLiveData


    /**
     * Fetches the dispatch once, waits REPEAT_TIMER, then polls every REPEAT_TIMER until the first
     * delivery is Canceled or Delivered. Polling also ends when viewModelScope is cancelled, or is
     * logged and ends when a fetch throws.
     */
    fun getOrderDispatch(guuid: String) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            ErrorLogger.logError("Error fetching order dispatch: $e")
        }) {
            // The first result is posted without a status check, so the screen has a state before
            // the first wait. A terminal state is only detected from the second fetch on, ten
            // seconds later.
            var response = repository.getTrackerDispatch(guuid)
            if (response.isSuccessful) {
                dispatchLiveData.postValue(response.body())
            } else {
                ErrorLogger.logMessage(response.errorBody()?.string())
            }
            delay(REPEAT_TIMER)
            response = repository.getTrackerDispatch(guuid)
            while (true) {
                if (response.body() != null) {

                    // Shadows the outer response with its body, so from here on response is the
                    // parsed dispatch rather than the HTTP response.
                    var response = response.body()
                    val delivery: Delivery? = response!!.deliveries.firstOrNull()
                    // With no deliveries yet, the status counts as Pending. valueOf needs the text
                    // to match an OrderStatus name exactly; any other string throws, which ends
                    // the poll through the exception handler.
                    val statusString: String = delivery?.status ?: "Pending"

                    val status =
                        OrderTrackerFragment.OrderStatus.valueOf(
                            statusString
                        )
                    val finalResult =
                        if (status == OrderTrackerFragment.OrderStatus.Canceled || status == OrderTrackerFragment.OrderStatus.Delivered) true else false
                    // Posted before the exit check, so observers also receive the final Canceled
                    // or Delivered state.
                    dispatchLiveData.postValue(response)

                    if (finalResult)
                        return@launch
                } else {
                    ErrorLogger.logError(response.errorBody()?.string())
                }
                delay(REPEAT_TIMER)
                response = repository.getTrackerDispatch(guuid)

            }
        }
    }

    fun getOrderStatus(guuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fetched once with no polling; a null body, as from an error response, is logged
                // instead of posted.
                val response = repository.getTrackedOrder(guuid)
                response.body()?.let {
                    statusLiveData.postValue(it)

                } ?: ErrorLogger.logError(response.errorBody()?.string())
            } catch (e: Exception) {
                ErrorLogger.logException(e, "Error fetching order status")
            }
        }
    }

    /**
     * Exposes the nullable dispatch data under a non-null type without converting it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrderTrackerDispatchResponse(): LiveData<OrderTrackerDispatchResponse> =
        dispatchLiveData as LiveData<OrderTrackerDispatchResponse>

    fun getOrderTrackerStatusResponse(): LiveData<OrderTrackerStatusResponse> = statusLiveData

    companion object {
        /**
         * Ten seconds in milliseconds, so fetches run at about 0, 10 and 20 seconds and so on,
         * plus the time each request takes.
         */
        const val REPEAT_TIMER: Long = 10 * 1000

        fun create(
            owner: ViewModelStoreOwner,
            repository: OrderTrackerRepository,
            mapsRepo: GoogleMapsApiRepository
        ): OrderTrackerViewModel {

            // ViewModelProvider returns the owner's existing instance when there is one, so the
            // repositories passed here are used only on the first call for that owner.
            return ViewModelProvider(owner, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return OrderTrackerViewModel(repository, mapsRepo) as T
                }
            })[OrderTrackerViewModel::class.java]
        }
    }
}
