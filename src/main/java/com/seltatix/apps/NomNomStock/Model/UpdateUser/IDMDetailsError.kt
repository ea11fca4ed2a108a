/*
 * Gson-mapped error payload; the JSON key "error" is read into the property named errors, not
 * error.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName
data class IDMDetailsError(
    @SerializedName("error") val errors: String,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("errorCode") val errorCode: String
)
