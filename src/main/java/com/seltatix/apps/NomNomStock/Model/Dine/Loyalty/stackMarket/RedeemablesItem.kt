/*
 * Describes one redeemable entry, annotated for Parceler and also Serializable so it can be passed
 * either way.
 */
package com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket

import org.parceler.Parcel
import java.io.Serializable

/**
 * The id and value fields default to 0 when omitted, while the last four fields are nullable and
 * have no default.
 */
@Parcel
data class RedeemablesItem(
        val image: String,
        val metadata: String,
        val name: String,
        val description: String,
        val id: Int = 0,
        val value: Int = 0,
        val properties: List<String>?,
        val message: String?,
        val trackingCode: String?,
        val expiration: String?,

        ) : Serializable
