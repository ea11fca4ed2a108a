/*
 * Defines the JSON body sent to update a user, with Gson writing each property under the key named
 * in its SerializedName annotation.
 */
package com.seltatix.apps.NomNomStock.Model.UpdateUser

import com.google.gson.annotations.SerializedName

/**
 * Names, external source, its id and site id must be supplied; the other fields default to null,
 * and Gson by default leaves null fields out of the body.
 */
data class UpdateUserRequestModel(

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("contactNumber")
    val contactNumber: String? = null,

    @SerializedName("externalSource")
    val externalSource: String,

    @SerializedName("externalSourceId")
    val externalSourceId: String,

    @SerializedName("siteId")
    val siteId: String,

    @SerializedName("customerBirthday")
    val customerBirthday: String? = null,

    @SerializedName("preferredLocation")
    val preferredLocation: String? = null,

    @SerializedName("customerPreferredLocation")
    val customerPreferredLocation: String? = null,

    @SerializedName("optin")
    val optin: String? = null,

    @SerializedName("zip")
    val zip: String? = null

)
