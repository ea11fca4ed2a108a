package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
/**
 * Each JSON key comes from its SerializedName string, so renaming a property keeps the wire key. Same fields
 * as GetContactsResponse.
 */
data class CreateContactsResponse(
    @SerializedName("email")
    var email: String,
    @SerializedName("site")
    var site: String,
    @SerializedName("inputSource")
    var inputSource: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("over21")
    var over21: Boolean,
    @SerializedName("mobilePhone")
    var mobilePhone: String,
    @SerializedName("homePhone")
    var homePhone: String,
    @SerializedName("dateOfBirth")
    var dateOfBirth: DateOfBirth,
    @SerializedName("preferredLocation")
    var preferredLocation: PreferredLocation,
    @SerializedName("memberships")
    var memberships: Memberships
)
