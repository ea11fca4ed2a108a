package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import jc.c_2

import org.parceler.Parcel

/**
 * Only details is nullable; the three String fields must always hold values.
 */
@Parcel
data class LoyaltyPancoinCheckInError(
        @c_2("MessageCode")
        val messageCode: String,
        @c_2("Details")
        val details: CheckInErrorDetails?,
        @c_2("Message")
        val message: String,
        @c_2("AppName")
        val appName: String
)
