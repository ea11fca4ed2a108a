/*
 * Gson-mapped email opt-in, made of a Boolean status and its start date kept as a string.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
data class EmailOptIn(
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("optInStartDate")
    var optInStartDate: String
)
