package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Only contactNumber and userId may be null. Email, names and the providers list are required.
 */
data class IDMDetails(
    @JsonField("errors") val userId: String?,
    @JsonField("contactNumber") val contactNumber: String?,
    @JsonField("emailAddress")val emailAddress: String,
    @JsonField("firstName") val firstName: String,
    @JsonField("lastName") val lastName: String,
    @JsonField("providers")val providers: List<IDMProvider>

)
