/*
 * One provider entry within IDMDetails: its name, status, two token strings and a nested
 * IDMMessage, each filled by Gson from the same-named JSON key.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName
data class IDMProvider(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("authenticationToken") val authenticationToken: String,
    @SerializedName("message") val message: IDMMessage,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String
)
