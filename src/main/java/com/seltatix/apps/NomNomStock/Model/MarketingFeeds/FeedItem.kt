/*
 * Describes one marketing feed section: a display name, a title and the list of sub items read
 * from the "Items" array.
 */
package com.seltatix.apps.NomNomStock.Model.MarketingFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
class FeedItem {

    @Expose
    @SerializedName("DisplayName")
    var displayName: String? = null

    @Expose
    @SerializedName("Title")
    var title: String? = null

    @Expose
    @SerializedName("Items")
    var items: List<SubFeedItem>? = null



}
