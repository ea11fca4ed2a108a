/*
 * Optional response fields, each defaulting to null; @Parcel lets Parceler wrap instances for
 * Android Parcels.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model

import org.parceler.Parcel

@Parcel
data class CouponValidationResponse( val MessageCode:String?=null,
val Message:String?=null,
val Details:String?=null,
val Help:String?=null,
val AppName:String?=null


)
