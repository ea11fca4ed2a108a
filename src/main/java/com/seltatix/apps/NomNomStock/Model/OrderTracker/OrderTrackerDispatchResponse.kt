/*
 * Wraps a list of Delivery records, annotated for Parceler like Delivery.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import org.parceler.Parcel

@Parcel
data class OrderTrackerDispatchResponse(val deliveries: List<Delivery>)
