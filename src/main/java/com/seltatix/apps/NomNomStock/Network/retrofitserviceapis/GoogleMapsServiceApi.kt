/*
 * Google geocoding and place-autocomplete calls, each taking the API key per call and returning a
 * Response.
 */
package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.Google.AutocompleteResponse
import com.seltatix.apps.NomNomStock.Model.Google.GeocoderResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapsServiceApi {

    /**
     * The fixed components filter in the path limits results to the US; the address and key are
     * appended as further query parameters.
     */
    @GET("geocode/json?components=country:US")
    suspend fun getLocationFromAddress(@Query("address")address: String, @Query("key")apiKey:String): Response<GeocoderResponse>

    @GET("place/autocomplete/json?components=country:US")
    suspend fun getAddressAutocomplete(@Query("input")input: String, @Query("key")apiKey:String): Response<AutocompleteResponse>
}
