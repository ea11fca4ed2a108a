/*
 * Gson-mapped birth date that keeps day, month and year as separate strings.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
data class DateOfBirth(
    @SerializedName("day")
    var day: String,
    @SerializedName("month")
    var month: String,
    @SerializedName("year")
    var year: String
)
