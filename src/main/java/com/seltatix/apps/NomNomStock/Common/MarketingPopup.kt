package com.seltatix.apps.NomNomStock.Common

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService
import logging.ErrorLogger

/**
 * The marketing pop-up that dual-brand locations show over the menu, with the CMS's field names.
 * A field the CMS leaves out stays empty.
 */
class PopUpDetails(
    @SerializedName("Image") val image: String = "",
    @SerializedName("ImageAltText") val imageAltText: String = "",
    @SerializedName("Title") val title: String = "",
    @SerializedName("SubTitle") val subTitle: String = "",
    @SerializedName("CtaText") val ctaText: String = "",
    @SerializedName("CtaAction") val ctaAction: String? = null,
    @SerializedName("DisclaimerText") val disclaimerText: String = ""
)

/**
 * The CMS's answer to the marketing pop-up request.
 */
class MarketingPopupDetails(@SerializedName("Popup") val popup: PopUpDetails)

/**
 * Blocking CMS look-up, so it must run off the main thread. Null when the CMS has no pop-up or
 * cannot be reached: the pop-up is then just not shown.
 */
fun getMarketingPopupDetails(): MarketingPopupDetails? {
    return try {
        val json = SitecoreNewHostService.sharedInstance()
            .sendGet(SitecoreNewHostService.SitecoreEndpoint.getMarketingPopupDetails)
            ?.optJSONObject("Popup") ?: return null
        MarketingPopupDetails(Gson().fromJson(json.toString(), PopUpDetails::class.java))
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        null
    }
}
