/*
 * Asks the Google Places SDK for address autocomplete predictions and hands them to a callback as
 * app-level Prediction objects. Each call builds a new Places client. The request completes
 * asynchronously, so the callback runs later, once, with either the mapped predictions or an empty
 * list on failure.
 */
package com.seltatix.apps.NomNomStock.Utils

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class LocationUtils {
    companion object {

        fun findLocationSuggestions(
            locationName: String,
            context: Context,
            callback: (predictions: List<AddressSearchAutoCompleteResponse.Prediction>) -> Unit
        ) {

            fun handlePredictions(response: FindAutocompletePredictionsResponse) {
                response.autocompletePredictions.map {
                    AddressSearchAutoCompleteResponse.Prediction().apply {
                        placeId = it.placeId
                        // getFullText(null) applies no highlight styling, and the text is then
                        // flattened to a plain String.
                        description = it.getFullText(null).toString()
                    }
                }.let(callback)
            }

            fun handleFailure(e: Exception) {
                e.printStackTrace()
                // An empty list lets callers clear suggestions the same way they would for a
                // response with no matches.
                callback(listOf())
            }

            Places.createClient(context).apply {
                // Return autocomplete predictions matching the user's input.
                val filterTypes = listOf("geocode")
                val request = FindAutocompletePredictionsRequest.builder()
                    .setQuery(locationName)
                    .setCountries("US")
                    .setTypesFilter(filterTypes)
                    .build()

                val predictionsTask: Task<FindAutocompletePredictionsResponse> =
                    findAutocompletePredictions(request)
                predictionsTask.addOnSuccessListener(::handlePredictions)
                predictionsTask.addOnFailureListener(::handleFailure)
            }
        }
    }
}
