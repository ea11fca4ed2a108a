package com.seltatix.apps.NomNomStock.Model.RequestResponse

import jc.c_2
import org.parceler.Parcel

/**
 * Every field is non-null with no default, so each must be supplied.
 */
@Parcel
data class LoyaltyCheckInResponse (
    @c_2("MessageCode") val messageCode: String,
    @c_2("Details") val details: CheckInResponseDetails,
    @c_2("Help") val help: String,
    @c_2("Message") val message: String,
    @c_2("AppName") val appName : String,
)
