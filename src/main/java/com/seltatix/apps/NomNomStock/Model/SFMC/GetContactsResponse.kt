/*
 * Gson model of one contact record, with string identity and phone fields, a Boolean over21 flag,
 * and nested objects for birth date, preferred location and memberships.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
/**
 * Its properties and SerializedName keys match CreateContactsResponse one for one, so both classes
 * map the same JSON keys.
 */
data class GetContactsResponse(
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
