/*
 * Holds four version strings, latest and minimum each paired with a message, which Gson maps from
 * the matching JSON keys.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import com.google.gson.annotations.SerializedName
data class AppVersion(
    @SerializedName("latestVersion") val latestVersion: String,
    @SerializedName("latestVersionMessage") val latestVersionMessage: String,
    @SerializedName("minimumVersion") val minimumVersion: String,
    @SerializedName("minimumVersionMessage") val minimumVersionMessage: String
)
