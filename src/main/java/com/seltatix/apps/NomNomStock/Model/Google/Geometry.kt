/*
 * Groups a Coordinates location, a viewport and a location type read from the JSON key
 * location_type.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class Geometry(val location: Coordinates,
                    @SerializedName("location_type") val locationType: String,
                    val viewport: Viewport)
