/*
 * Bundles contact fields for Gson serialization, each mapped to a JSON key of the same name.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName

/**
 * Only mobilePhone, preferredLocation and over21 have defaults, so callers must pass every other
 * field, and dateOfBirth is the only one that cannot be null.
 */
data class CreateContactRequest(@SerializedName("firstName") var firstName: String?, @SerializedName("mobilePhone") var mobilePhone: String? = null, @SerializedName("preferredLocation") var preferredLocation: PreferredLocation? = null, @SerializedName("email") var email: String?, @SerializedName("inputSource") var inputSource: String?, @SerializedName("over21") var over21: Boolean? = null, @SerializedName("dateOfBirth") var dateOfBirth: DateOfBirth, @SerializedName("site") var site: String?, @SerializedName("lastName") var lastName: String?, @SerializedName("memberships") var memberships: Memberships?)
