/*
 * A loyalty account's pending and available points, null when absent.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import org.parceler.Parcel

@Parcel
data class LoyaltyAccountBalance(
        val pointsPending: Int? = null,
        val availablePoints: Int? = null
)
