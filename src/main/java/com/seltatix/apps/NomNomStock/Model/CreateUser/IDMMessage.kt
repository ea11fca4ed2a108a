/*
 * Pairs a code string with details whose errors hold per-field string lists.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
data class IDMMessage(@SerializedName("code") val code: String,
                      @SerializedName("details") val details: IDMDetailsError
)
