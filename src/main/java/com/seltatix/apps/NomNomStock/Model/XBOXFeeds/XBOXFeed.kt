/*
 * Describes one feed item: an image, its alt text, and a call-to-action text and action, all read
 * from JSON by Gson.
 */
package com.seltatix.apps.NomNomStock.Model.XBOXFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * Parcel lets Parceler wrap this class so it can be passed between Android components, and Expose
 * only filters fields when Gson is built to require it.
 */
@Parcel
data class XBOXFeed(
    @field:Expose
    @field:SerializedName("Image")
    var Image: String? = null,
    @field:Expose
    @field:SerializedName("ImageAltText")
    var ImageAltText: String? = null,
    @field:Expose
    @field:SerializedName("CtaText")
    var CtaText: String? = null,
    @field:Expose
    @field:SerializedName("CtaAction")
    var CtaAction: String? = null
)
