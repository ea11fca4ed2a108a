/*
 * Wraps an optional CheckInDetails record under the checkin property, which is null when absent.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse

import org.parceler.Parcel

@Parcel
data class CheckInResponseDetails(
        val checkin: CheckInDetails? = null
)
