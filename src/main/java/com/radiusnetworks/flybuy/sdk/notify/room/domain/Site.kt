/*
 * Site record with a radius, text coordinates, linked campaign ids and an optional interest-area
 * id.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

class Site(
    @JvmField val id: Int,
    @JvmField val radius: Float,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
    @JvmField val campaignIds: List<Int>,
    @JvmField val interestAreaId: Int?
)
