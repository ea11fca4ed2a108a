/*
 * Notification event record: optional guid and time, a type, a version and a parameter map.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.sdk.notify.model.NotificationEventType
import org.threeten.bp.OffsetDateTime

class Event(
    val guid: String?,
    val name: NotificationEventType,
    val occurredAt: OffsetDateTime?,
    val version: Int,
    val params: Map<String, Any?>?
)
