/*
 * Gson maps a location id and a nested Address, and either may be null.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
data class PreferredLocation(


    @SerializedName("locationId")
  var locationId: Int?,

    @SerializedName("address")
  var address: Address?

)
