/*
 * One entry of a loyalty account's transaction history, parsed field by field, with every field
 * nullable and defaulting to null.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty

import java.util.Date

import org.parceler.Parcel

@Parcel
data class LoyaltyAccountTransactionHistory(
        val channel: String? = null,
        val date: Date? = null,
        val description: String? = null,
        val disapproved: Boolean? = null,
        val name: String? = null,
        val points: String? = null,
        val pancoins: Int? = null,
        val title: String? = null,
        val type: String? = null
)
