package com.raltetia.data.api

import com.raltetia.core.model.init.IconItemModel
import okhttp3.ResponseBody

/**
 * Downloads partner fonts and the icon font.
 */
internal interface RoktFontRepository {
    suspend fun getCustomFont(customFontUrl: String): ResponseBody
    suspend fun getRoktIcons(iconUrl: String, cachedETag: String?): IconItemModel
}
