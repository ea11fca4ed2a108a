package com.radiusnetworks.flybuy.sdk.notify.room.domain

/**
 * latitude and longitude are stored as strings; interestAreaId may be null.
 */
class Site(
    val id: Int,
    val radius: Float,
    val latitude: String,
    val longitude: String,
    val campaignIds: List<Int>,
    val interestAreaId: Int?
)
