package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * Only DineID is nullable; email and SMS opt-ins are nested objects, not booleans.
 */
data class Memberships(


  @c_2("DineID")
  var DineID: String? = null,

  @c_2("isVeteran")
  var isVeteran: Boolean,

  @c_2("military")
  var military: Boolean,

  @c_2("mobilePushOptIn")
  var mobilePushOptIn: Boolean,

  @c_2("emailOptIn")
  var emailOptIn: EmailOptIn,

  @c_2("smsOptIn")
  var smsOptIn: SmsOptIn,

  @c_2("PunchhID")
  var PunchhID: String

)
