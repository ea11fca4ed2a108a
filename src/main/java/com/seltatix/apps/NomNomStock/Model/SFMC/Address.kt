/*
 * Carries only a nullable zip code, which Gson writes under the key "zip".
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName

data class Address(@SerializedName("zip") var zip: String?)
