package com.radiusnetworks.flybuy.sdk.notify.room.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Both bounds are exclusive; a null startDay or endDay leaves that side unbounded. A non-null
 * startDay or endDay must be ISO yyyy-MM-dd text or LocalDate.parse throws.
 */
internal val Campaign.isActive: Boolean
    get() {
        val now = LocalDateTime.now()
        val startDay = startDay?.let { LocalDate.parse(it) }
        val endDay = endDay?.let { LocalDate.parse(it) }

        return (startDay == null || now.isAfter(startDay.atTime(LocalTime.MIN))) &&
            (endDay == null || now.isBefore(endDay.atTime(LocalTime.MAX)))
    }
