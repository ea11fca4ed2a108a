package com.seltatix.apps.NomNomStock.Model.CreateUser

import jc.JsonField

/**
 * Wraps the per-field error lists that sit under the single JSON key "errors".
 */
data class IDMDetailsError(@JsonField("errors") val errors: IDMErrors)
