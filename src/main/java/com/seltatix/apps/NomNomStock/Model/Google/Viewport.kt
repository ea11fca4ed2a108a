package com.seltatix.apps.NomNomStock.Model.Google

import org.parceler.Parcel

/**
 * The corners of the box that frames a result on the map.
 */
@Parcel
data class Viewport(val northeast: Coordinates, val southwest: Coordinates)
