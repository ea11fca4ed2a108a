/*
 * Gson maps a membership JSON object onto these fields, with the email and SMS opt-ins held as
 * nested objects.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
/**
 * Only DineID has a default of null, so only it may be left out of a constructor call.
 */
data class Memberships(


  @SerializedName("DineID")
  var DineID: String? = null,

  @SerializedName("isVeteran")
  var isVeteran: Boolean,

  @SerializedName("military")
  var military: Boolean,

  @SerializedName("mobilePushOptIn")
  var mobilePushOptIn: Boolean,

  @SerializedName("emailOptIn")
  var emailOptIn: EmailOptIn,

  @SerializedName("smsOptIn")
  var smsOptIn: SmsOptIn,

  @SerializedName("PunchhID")
  var PunchhID: String

)
