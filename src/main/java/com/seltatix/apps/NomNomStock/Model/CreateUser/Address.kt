package com.seltatix.apps.NomNomStock.Model.CreateUser

import com.google.gson.annotations.SerializedName

/**
 * An account's postal address as the account service takes it; only the postal code is kept.
 */
class Address {
    @SerializedName("postalCode")
    var postalCode: String? = null
}
