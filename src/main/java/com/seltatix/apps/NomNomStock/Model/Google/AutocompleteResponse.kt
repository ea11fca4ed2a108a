/*
 * Pairs a list of Prediction objects with a status string.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import org.parceler.Parcel

@Parcel
data class AutocompleteResponse(val predictions: List<Prediction>, val status: String)
