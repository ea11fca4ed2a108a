/*
 * Holds one address part, with Gson mapping the snake_case JSON keys long_name and short_name onto
 * camelCase properties.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class AddressComponent(@SerializedName("long_name") val longName: String,
                            @SerializedName("short_name") val shortName: String,
                            val types: List<String>)
