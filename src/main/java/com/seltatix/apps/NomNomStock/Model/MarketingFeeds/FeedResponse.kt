/*
 * Top-level marketing feed payload whose "Feed" array becomes the list of sections, or null if
 * absent.
 */
package com.seltatix.apps.NomNomStock.Model.MarketingFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
class FeedResponse {
    @Expose
    @SerializedName("Feed")
    var feed: List<FeedItem>? = null

}
