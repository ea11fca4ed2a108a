/*
 * Gson reads the single boolean status key of an SMS opt-in.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
data class SmsOptIn(

  @SerializedName("status")
  var status: Boolean

)
