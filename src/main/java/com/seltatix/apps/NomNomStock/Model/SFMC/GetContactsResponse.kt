package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * Same fields as CreateContactsResponse; a change to either type does not carry over to the other.
 */
data class GetContactsResponse(
    @c_2("email")
    var email: String,
    @c_2("site")
    var site: String,
    @c_2("inputSource")
    var inputSource: String,
    @c_2("firstName")
    var firstName: String,
    @c_2("lastName")
    var lastName: String,
    @c_2("over21")
    var over21: Boolean,
    @c_2("mobilePhone")
    var mobilePhone: String,
    @c_2("homePhone")
    var homePhone: String,
    @c_2("dateOfBirth")
    var dateOfBirth: DateOfBirth,
    @c_2("preferredLocation")
    var preferredLocation: PreferredLocation,
    @c_2("memberships")
    var memberships: Memberships
)
