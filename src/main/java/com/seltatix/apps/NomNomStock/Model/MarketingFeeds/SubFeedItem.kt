/*
 * Describes one card inside a marketing feed section: display name, image with alt text, title,
 * subtitle, one call-to-action label and action, and disclaimer text.
 */
package com.seltatix.apps.NomNomStock.Model.MarketingFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
class SubFeedItem {

    @Expose
    @SerializedName("DisplayName")
    var displayName: String? = null

    @Expose
    @SerializedName("Image")
    var image: String? = null

    @Expose
    @SerializedName("Title")
    var title: String? = null

    @Expose
    @SerializedName("SubTitle")
    var subTitle: String? = null

    @Expose
    @SerializedName("CtaText")
    var ctaText: String? = null

    /**
     * Kept as the raw string from the JSON; nothing in this class interprets it.
     */
    @Expose
    @SerializedName("CtaAction")
    var ctaAction: String? = null

    @Expose
    @SerializedName("DisclaimerText")
    var disclaimerText: String? = null

    @Expose
    @SerializedName("ImageAltText")
    var imageAltText: String? = null
}
