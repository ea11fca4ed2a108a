package com.radiusnetworks.flybuy.sdk.notify.room.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Both bounds are exclusive; startDay and endDay must be ISO yyyy-MM-dd text or LocalDate.parse
 * throws.
 */
internal val Campaign.isActive: Boolean
    get() {
        val now = LocalDateTime.now()
        val startDay = LocalDate.parse(startDay)
        val endDay = LocalDate.parse(endDay)

        return now.isAfter(startDay.atTime(LocalTime.MIN)) &&
            now.isBefore(endDay.atTime(LocalTime.MAX))
    }
