package com.seltatix.apps.NomNomStock.Model.Google

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * One geocoder match; plusCode is absent for many addresses, so it may be null.
 */
@Parcel
data class Result(@SerializedName("address_components") val addressComponents: List<AddressComponent>,
                  @SerializedName("formatted_address") val formattedAddress: String,
                  val geometry: Geometry,
                  @SerializedName("place_id") val placeId: String,
                  @SerializedName("plus_code") val plusCode: PlusCode?,
                  val types: List<String>)
