/*
 * Holds one hero banner that Gson parses from JSON: an optional video or image, title text, two
 * call-to-action label and action pairs, a disclaimer and image alt text. Any key missing from the
 * JSON leaves its property null.
 */
package com.seltatix.apps.NomNomStock.Model.HeroFeeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * Because every parameter has a default, Kotlin also generates the no-argument constructor that
 * Parceler uses to rebuild the object.
 */
@Parcel
data class HeroFeed(

    @Expose
    @SerializedName("Video")
    var video : String?=null,
    @Expose
    @SerializedName("Image")
    var Image : String?=null,
    @Expose
    @SerializedName("Title")
    var Title : String?=null,
    @Expose
    @SerializedName("SubTitle")
    var SubTitle : String?=null,
    @Expose
    @SerializedName("CtaFirstText")
    var CtaFirstText : String?=null,
    @Expose
    @SerializedName("CtaFirstTextAction")
    var CtaFirstTextAction : String?=null,
    @Expose
    @SerializedName("CtaSecondText")
    var CtaSecondText : String?=null,
    @Expose
    @SerializedName("CtaSecondtAction")
    var CtaSecondtAction : String?=null,
    @Expose
    @SerializedName("DisclaimerText")
    var DisclaimerText : String?=null,
    @Expose
    @SerializedName("DisclaimerLink")
    var DisclaimerLink : String?=null,
    @Expose
    @SerializedName("ImageAltText")
    var ImageAltText : String?=null
)
