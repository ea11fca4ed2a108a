/*
 * Holds the user fields sent as a JSON request body. Each wire key comes from its @SerializedName
 * annotation, not from the Kotlin property name.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, so callers can leave them out. The property punchuserid is
 * written under the key punchhuserid, so renaming properties never changes the JSON.
 */
data class IDMUserRequestModel(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("emailAddress") val emailAddress: String,
    @SerializedName("contactNumber") val contactNumber: String? = null,
    @SerializedName("siteId") val siteId: String,
    @SerializedName("externalSource") val externalSource: String,
    @SerializedName("externalSourceId") val externalSourceId: String,
    @SerializedName("punchhuserid") val punchuserid: String? = null,
    @SerializedName("migrated") val migrated: Boolean? = null,
    @SerializedName("customerPreferredLocation") val customerPreferredLocation: String? = null,
    @SerializedName("preferredLocation") val preferredLocation: String? = null
)
