package com.radiusnetworks.flybuy.sdk.notify.room.domain

import org.threeten.bp.d_2

class TriggerEvent(
    val id: Int,
    val campaignId: Int,
    val lastTriggeredAt: d_2
)
