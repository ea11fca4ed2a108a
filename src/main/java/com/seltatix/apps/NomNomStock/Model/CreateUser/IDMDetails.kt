/*
 * Gson fills this user record from the JSON keys named in @SerializedName, parsing each providers
 * entry as an IDMProvider.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
/**
 * Only userId and contactNumber are nullable here.
 */
data class IDMDetails(
    @SerializedName("userId") val userId: String?,
    @SerializedName("contactNumber") val contactNumber: String?,
    @SerializedName("emailAddress")val emailAddress: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("providers")val providers: List<IDMProvider>

)
