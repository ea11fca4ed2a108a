package com.seltatix.apps.NomNomStock.Model

import jc.JsonField

/**
 * Serialized with all-lowercase JSON keys. All seven fields are required, non-null Strings and
 * stay mutable after construction.
 */
data class OloTokenPostRequest(
        @JsonField("emailaddress") var emailaddress: String,
        @JsonField("firstname") var firstname: String,
        @JsonField("lastname") var lastname: String,
        @JsonField("provider") var provider: String,
        @JsonField("providertoken") var providertoken: String,
        @JsonField("provideruserid") var provideruserid: String,
        @JsonField("basketid") var basketid: String
)
