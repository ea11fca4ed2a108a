/*
 * Campaign record as the notify database holds it: targeting, optional day bounds and geofence
 * radius, content, and deferral flags, where only isDeferred can change after construction.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent

class Campaign(
    val id: Int,
    val interestAreaId: Int?,
    val targetingType: NotifyCampaignTargetingType,
    val startDay: String?,
    val endDay: String?,
    val repeatability: NotifyRepeatability,
    val geofenceRadiusMeters: Int?,
    val content: CampaignContent?,
    val deferOnPickup: Boolean,
    var isDeferred: Boolean
)
