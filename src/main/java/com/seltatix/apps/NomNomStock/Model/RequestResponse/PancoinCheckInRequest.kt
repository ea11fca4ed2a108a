/*
 * Pairs an access token with a PancoinCheckIn, and either may be null.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import org.parceler.Parcel

@Parcel
data class PancoinCheckInRequest (
    val accessToken : String?,
    val checkin : PancoinCheckIn?
)
