/*
 * Stores a lat and lng pair as Double values.
 */
package com.seltatix.apps.NomNomStock.Model.Google

import org.parceler.Parcel

@Parcel
data class Coordinates(val lat: Double, val lng: Double)
