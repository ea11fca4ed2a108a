package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Describes one provider entry. Its message is a nested object rather than text, and every field
 * is non-null.
 */
data class IDMProvider(@JsonField("accessToken") val accessToken: String,
                       @JsonField("authenticationToken") val authenticationToken: String,
                       @JsonField("message") val message: IDMMessage,
                       @JsonField("name") val name: String,
                       @JsonField("status") val status: String,
                       @JsonField("id") val id: String
)
