/*
 * Holds error strings by field: one list under email, one under phone.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
data class IDMErrors(@SerializedName("email") val email: List<String>,
                     @SerializedName("phone") val phone: List<String>
)
