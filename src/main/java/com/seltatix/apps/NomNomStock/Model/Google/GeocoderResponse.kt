/*
 * Pairs a list of Result objects with a status string.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import org.parceler.Parcel

@Parcel
data class GeocoderResponse(val results: List<Result>, val status: String)
