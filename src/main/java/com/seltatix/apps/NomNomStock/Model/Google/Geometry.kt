package com.seltatix.apps.NomNomStock.Model.Google

import jc.c_2
import org.parceler.Parcel

/**
 * The location and viewport are required; locationType stays an unchecked String.
 */
@Parcel
data class Geometry(val location: Coordinates,
                    @c_2("location_type") val locationType: String,
                    val viewport: Viewport)
