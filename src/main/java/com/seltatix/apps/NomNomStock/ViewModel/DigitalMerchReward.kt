/*
 * Immutable reward record. Parceler's @Parcel lets it be packed into a Parcelable, and every field
 * is required and non-null.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import org.parceler.Parcel

@Parcel
data class DigitalMerchReward(
  val status: String,
  val value: Double,
  val cateogary: String,
  val name: String,
  val qty: String,
  val amount: Double,
  val type: String,
  val id: String,
  val menuFamily: String,
  val menuMajorGroup: String,
  val serial: String,
  val redemptionId: Int,
  val trackingCode: String
)
