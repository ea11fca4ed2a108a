package com.radiusnetworks.flybuy.sdk.notify.room.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.f_2
import org.threeten.bp.g_2

/**
 * Both bounds are exclusive; startDay and endDay must be ISO yyyy-MM-dd text or LocalDate.parse
 * throws.
 */
internal val Campaign.isActive: Boolean
    get() {
        val now = f_2.now()
        val startDay = LocalDate.parse(startDay)
        val endDay = LocalDate.parse(endDay)

        return now.isAfter(startDay.atTime(g_2.MIN)) &&
            now.isBefore(endDay.atTime(g_2.MAX))
    }
