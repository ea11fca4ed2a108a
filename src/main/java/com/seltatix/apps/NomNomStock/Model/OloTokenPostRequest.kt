/*
 * Request body whose seven properties Gson writes under all-lowercase JSON keys such as
 * provideruserid.
 */
package com.seltatix.apps.NomNomStock.Model

import com.google.gson.annotations.SerializedName
/**
 * Every property is a non-null var String, so each key including basketid needs a value, and
 * fields can change before serialising.
 */
data class OloTokenPostRequest(
        @SerializedName("emailaddress") var emailaddress: String,
        @SerializedName("firstname") var firstname: String,
        @SerializedName("lastname") var lastname: String,
        @SerializedName("provider") var provider: String,
        @SerializedName("providertoken") var providertoken: String,
        @SerializedName("provideruserid") var provideruserid: String,
        @SerializedName("basketid") var basketid: String
)
