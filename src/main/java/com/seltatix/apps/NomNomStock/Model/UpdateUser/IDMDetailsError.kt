package com.seltatix.apps.NomNomStock.Model.UpdateUser

import jc.c_2

/**
 * Property errors carries the singular annotation value "error"; the names differ.
 */
data class IDMDetailsError(
    @c_2("error") val errors: String,
    @c_2("statusCode") val statusCode: Int,
    @c_2("message") val message: String,
    @c_2("errorCode") val errorCode: String
)
