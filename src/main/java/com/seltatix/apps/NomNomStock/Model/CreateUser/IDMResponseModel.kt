/*
 * Maps a top-level body with capitalised JSON keys; Details carries the user record, which in turn
 * holds the providers list.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
data class IDMResponseModel(@SerializedName("AppName") val AppName: String,
                            @SerializedName("Details") val Details: IDMDetails,
                            @SerializedName("Help") val Help: String,
                            @SerializedName("Message") val Message: String,
                            @SerializedName("MessageCode") val MessageCode: String
)
