package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Top-level response whose JSON keys are capitalized, unlike the camelCase keys inside Details.
 */
data class IDMResponseModel(@JsonField("AppName") val AppName: String,
                            @JsonField("Details") val Details: IDMDetails,
                            @JsonField("Help") val Help: String,
                            @JsonField("Message") val Message: String,
                            @JsonField("MessageCode") val MessageCode: String
)
