/*
 * Holds two nullable lists of RedeemablesItem, each defaulting to an empty list.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket

import org.parceler.Parcel

/**
 * Passing null explicitly still stores null, so readers must handle both null and empty.
 */
@Parcel
data class Details(
        val redeemables: List<RedeemablesItem>? = emptyList(),

        val rewards: List<RedeemablesItem>? = emptyList()

)
