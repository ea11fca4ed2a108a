package com.seltatix.apps.NomNomStock.Model.Google

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * One autocomplete suggestion; placeId is what a later geocode or details call takes.
 */
@Parcel
data class Prediction(val description: String,
                      @SerializedName("matched_substrings") val matchedSubstrings: List<MatchedSubstring>,
                      @SerializedName("place_id") val placeId: String,
                      val types: List<String>)
