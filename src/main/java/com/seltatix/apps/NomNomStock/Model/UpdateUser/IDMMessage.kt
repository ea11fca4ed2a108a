/*
 * Pairs a code with its IDMDetailsError, carrying the error payload inside each provider's
 * message.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName
data class IDMMessage(
    @SerializedName("code") val code: String,
    @SerializedName("details") val details: IDMDetailsError
)
