package com.seltatix.apps.NomNomStock.Model.UpdateUser

import jc.c_2

/**
 * Pairs a code string with a nested IDMDetailsError holding status and message.
 */
data class IDMMessage(
    @c_2("code") val code: String,
    @c_2("details") val details: IDMDetailsError
)
