/*
 * Gson-mapped user profile holding name, email, an optional contact number, and the list of
 * sign-in providers as IDMProvider entries.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName
data class IDMDetails(
    @SerializedName("contactNumber") val contactNumber: String?,
    @SerializedName("emailAddress") val emailAddress: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("providers") val providers: List<IDMProvider>
)
