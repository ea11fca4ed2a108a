package com.seltatix.apps.NomNomStock.Model.Google

import jc.c_2
import org.parceler.Parcel

/**
 * Both name forms are required; types may hold several entries per component.
 */
@Parcel
data class AddressComponent(@c_2("long_name") val longName: String,
                            @c_2("short_name") val shortName: String,
                            val types: List<String>)
