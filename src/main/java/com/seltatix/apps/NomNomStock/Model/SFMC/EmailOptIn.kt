package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * optInStartDate stays an unparsed string, so its format is never checked here.
 */
data class EmailOptIn(
    @c_2("status")
    var status: Boolean,
    @c_2("optInStartDate")
    var optInStartDate: String
)
