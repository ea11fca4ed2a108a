/*
 * Describes one ordered product line: its quantity, total cost, instructions and the list of
 * chosen options.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.parceler.Parcel

@Parcel
@Parcelize
data class TrackerProduct(
        val name: String,
        val quantity: Int,
        val totalcost: Double,
        val specialinstructions: String,
        val custompassthroughdata: String?,
        val choices: List<Choice>
) : Parcelable
