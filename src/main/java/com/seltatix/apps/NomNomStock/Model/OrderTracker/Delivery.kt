/*
 * Holds one delivery's id and status plus driver and service details, any of which may be null.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import org.parceler.Parcel

@Parcel
data class Delivery(val id: Int,
                    val status: String,
                    val drivername: String?,
                    val driverphonenumber: String?,
                    val deliveryservice: String?)
