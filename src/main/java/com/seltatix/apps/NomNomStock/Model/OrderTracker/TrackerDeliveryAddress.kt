/*
 * Holds one saved delivery address for order tracking as an immutable value, with an id and a flag
 * marking the default address.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.parceler.Parcel

@Parcel
@Parcelize
data class TrackerDeliveryAddress(
        val id: Int,
        val building: String,
        val streetaddress: String,
        val city: String,
        val zipcode: String,
        val phonenumber: String,
        val specialinstructions: String,
        val isdefault: Boolean
) : Parcelable
