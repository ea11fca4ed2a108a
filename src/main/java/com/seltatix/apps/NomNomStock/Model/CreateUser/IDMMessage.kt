package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Pairs a code string with structured per-field details read from the "details" key.
 */
data class IDMMessage(@JsonField("code") val code: String,
                      @JsonField("details") val details: IDMDetailsError
)
