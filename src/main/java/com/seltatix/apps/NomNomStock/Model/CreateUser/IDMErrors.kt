package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Messages are grouped by field: one list for email and one for phone.
 */
data class IDMErrors(@JsonField("email") val email: List<String>,
                     @JsonField("phone") val phone: List<String>
)
