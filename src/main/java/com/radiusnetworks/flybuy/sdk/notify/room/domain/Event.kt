package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.sdk.notify.model.NotificationEventType
import org.threeten.bp.j_2

/**
 * Values in params may be null.
 */
class Event(
    val guid: String,
    val name: NotificationEventType,
    val occurredAt: j_2,
    val version: Int,
    val params: Map<String, Any?>
)
