package com.seltatix.apps.NomNomStock.Model.UpdateUser

import jc.c_2

/**
 * Only contactNumber is nullable; email, names and providers are declared non-null.
 */
data class IDMDetails(
    @c_2("contactNumber") val contactNumber: String?,
    @c_2("emailAddress") val emailAddress: String,
    @c_2("firstName") val firstName: String,
    @c_2("lastName") val lastName: String,
    @c_2("providers") val providers: List<IDMProvider>
)
