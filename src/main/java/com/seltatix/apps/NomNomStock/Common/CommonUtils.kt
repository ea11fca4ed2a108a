package com.seltatix.apps.NomNomStock.Common

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers shared by the menu and inbox screens.
 */
object CommonUtils {

    /**
     * What the menu needs to know about one restaurant.
     */
    data class RestaurantDetails(val acceptAllergenInstructions: Boolean, val isDualBrand: Boolean)

    /**
     * Blocking CMS look-up by store number, so it must run off the main thread. An empty answer
     * gives null; a missing flag counts as false.
     */
    @JvmStatic
    fun getRestaurantDetails(storeNumber: String?): RestaurantDetails? {
        val json = SitecoreNewHostService.sharedInstance()
            .sendGet(SitecoreNewHostService.SitecoreEndpoint.getRestaurantDetails, storeNumber)
            ?: return null
        return RestaurantDetails(
            json.optBoolean("acceptAllergenInstructions", false),
            json.optBoolean("isDualBrand", false)
        )
    }

    /**
     * The date as "MM/dd/yyyy" in the device's time zone, e.g. "05/17/2024"; null gives "".
     */
    @JvmStatic
    fun dateToString(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
    }
}
