/*
 * Holds the JSON reply to a user update, which Gson reads through the SerializedName keys.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave these non-null properties null when a key is missing from the reply.
 */
data class UpdateUserResponseModel(

    @SerializedName("AppName")
    val AppName: String,

    @SerializedName("Details")
    val Details: IDMDetails,

    @SerializedName("Help")
    val Help: String,

    @SerializedName("Message")
    val Message: String,

    @SerializedName("MessageCode")
    val MessageCode: String

)
