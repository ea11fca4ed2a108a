/*
 * Holds a nullable client key plus page, count and quantity values, each defaulting to 10, in a
 * Parceler-parcelable request.
 */
package com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket

import org.parceler.Parcel

@Parcel
data class LoyaltyStackMarketRequest(val clientKey: String?  , val responsePage:Int = 10 , val responseCount:Int = 10 , val responseQty:Int = 10)
