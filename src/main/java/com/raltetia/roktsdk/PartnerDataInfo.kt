package com.raltetia.roktsdk

import android.os.Parcelable
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.PartnerCacheConfig
import kotlinx.parcelize.Parcelize

/**
 * What the partner asked for in one execute call, handed to the screen that shows its placements
 * (parcelable so an overlay activity can receive it).
 */
@Parcelize
data class PartnerDataInfo(
    val executeId: String,
    val viewName: String,
    val attributes: Map<String, String>?,
    val timeStampedViewName: String? = null,
    val partnerAppConfigMode: PartnerAppConfigMode? = null,
    val partnerCacheConfig: PartnerCacheConfig? = null,
    val useFullScreen: Boolean = false,
) : Parcelable
