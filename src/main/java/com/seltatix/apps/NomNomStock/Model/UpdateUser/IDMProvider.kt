package com.seltatix.apps.NomNomStock.Model.UpdateUser

import jc.c_2

/**
 * Each provider carries its own tokens, status and nested IDMMessage, all non-null.
 */
data class IDMProvider(
    @c_2("accessToken") val accessToken: String,
    @c_2("authenticationToken") val authenticationToken: String,
    @c_2("message") val message: IDMMessage,
    @c_2("name") val name: String,
    @c_2("status") val status: String
)
