package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import logging.ErrorLogger

// Asks Places for address suggestions in the US and publishes their full texts.
class FetchAutocompleteCoroutine(
    private val query: String,
    private val typesFilter: List<String>,
    private val client: PlacesClient,
    private val model: HandoffPickupViewModel
) {
    /**
     * On failure nothing is posted, so the last suggestion list stays.
     */
    fun run() {
        try {
            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountries("US")
                .setTypesFilter(typesFilter)
                .build()
            client.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    model.addressListData.postValue(model.predictionsToStrings(response.autocompletePredictions))
                }
                .addOnFailureListener { e ->
                    ErrorLogger.error("some exception happened: " + e.message)
                }
        } catch (e: Exception) {
            ErrorLogger.error(e.toString())
        }
    }
}
