/*
 * Converts Room column values: an Instant is stored as its ISO-8601 text, and JSON text is parsed
 * with Gson into an Int list or a CampaignContent. Parse failures are logged and give null rather
 * than an exception.
 */
package com.radiusnetworks.flybuy.sdk.notify.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import org.threeten.bp.Instant

/**
 * Room type converters for stored dates and JSON values.
 */
class NotifyConverters {

    @TypeConverter
    fun dateTimeToString(dateTime: Instant?): String? = dateTime?.toString()

    @TypeConverter
    fun jsonToIntList(value: String?): List<Int>? {
        try {
            // If Gson yields null here, toList throws, so that case also returns null.
            return Gson().fromJson(
                value,
                Array<Int>::class.java
            ).toList()
        } catch (e: Exception) {
            loge(true, e)
            return null
        }
    }

    @TypeConverter
    fun jsonToNotifyConfig(value: String?): CampaignContent? {
        try {
            return Gson().fromJson(
                value,
                CampaignContent::class.java
            )
        } catch (e: Exception) {
            loge(true, e)
        }
        return null
    }
}
