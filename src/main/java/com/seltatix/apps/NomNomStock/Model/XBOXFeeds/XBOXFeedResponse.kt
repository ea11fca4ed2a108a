/*
 * Wraps the list of feed items found under the Feed key of the JSON reply.
 */
package com.seltatix.apps.NomNomStock.Model.XBOXFeeds

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * Every property has a default, so a no-arg constructor exists, and Gson keeps the empty list when
 * Feed is absent.
 */
@Parcel
data class XBOXFeedResponse(
    @field:Expose
    @field:SerializedName("Feed")
    var Feed: ArrayList<XBOXFeed> = ArrayList<XBOXFeed>()
)
