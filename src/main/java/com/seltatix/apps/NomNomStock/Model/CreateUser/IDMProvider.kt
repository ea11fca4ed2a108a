/*
 * Describes one entry of the user record's providers list, read by Gson from the JSON keys named
 * below.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
/**
 * The message property nests this entry's code and per-field error lists.
 */
data class IDMProvider(@SerializedName("accessToken") val accessToken: String,
                       @SerializedName("authenticationToken") val authenticationToken: String,
                       @SerializedName("message") val message: IDMMessage,
                       @SerializedName("name") val name: String,
                       @SerializedName("status") val status: String,
                       @SerializedName("id") val id: String
)
