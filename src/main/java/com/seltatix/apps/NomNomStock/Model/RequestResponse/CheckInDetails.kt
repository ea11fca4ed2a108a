/*
 * Holds the result of a store check-in, with points, date and store number.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import org.parceler.Parcel

@Parcel
data class CheckInDetails(
        val id: String? = null,
        val createdDate: String? = null,
        val pendingPoints: Int? = null,
        val pointsEarned: Int? = null,
        val firstCheckIn: Boolean? = false,
        val storeNumber: String? = null
)
