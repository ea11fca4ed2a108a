package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * A single boolean wrapped in an object, as Memberships.smsOptIn expects.
 */
data class SmsOptIn(

  @c_2("status")
  var status: Boolean

)
