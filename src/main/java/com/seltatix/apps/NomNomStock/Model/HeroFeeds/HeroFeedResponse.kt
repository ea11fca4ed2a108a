/*
 * Wraps the hero feed found under the JSON key "data"; it stays null when that key is absent.
 */
package com.seltatix.apps.NomNomStock.Model.HeroFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeroFeedResponse(

    @Expose
    @SerializedName("data")
    var heroFeed : HeroFeed?=null

)
