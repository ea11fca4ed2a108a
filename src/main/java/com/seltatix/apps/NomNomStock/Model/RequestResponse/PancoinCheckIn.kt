/*
 * Holds the single nullable barcode that PancoinCheckInRequest nests under its checkin field.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import org.parceler.Parcel

@Parcel
data class PancoinCheckIn (
    val barcode : String?,
)
