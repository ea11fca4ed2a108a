/*
 * Wraps the errors object found under a provider message's details key.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName
data class IDMDetailsError(@SerializedName("errors") val errors: IDMErrors)
