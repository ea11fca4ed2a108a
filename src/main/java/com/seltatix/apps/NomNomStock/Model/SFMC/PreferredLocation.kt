package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class PreferredLocation(


    @c_2("locationId")
  var locationId: Int?,

    @c_2("address")
  var address: Address?

)
