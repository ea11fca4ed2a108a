/*
 * Maps an error payload with capitalised JSON keys onto camel-case properties, made parcelable
 * through Parceler.
 */
package com.seltatix.apps.NomNomStock.Model.Dine

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * Every field has a non-null type. The details field is typed Any, so its structure is not fixed
 * here.
 */
@Parcel
data class DineServiceError(
    @SerializedName("MessageCode")
    val messageCode: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Details")
    val details: Any,
    @SerializedName("Help")
    val help: String,
    @SerializedName("AppName")
    val appName: String
)
