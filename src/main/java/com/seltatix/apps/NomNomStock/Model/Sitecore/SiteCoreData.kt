package com.seltatix.apps.NomNomStock.Model.Sitecore

import jc.a_2
import jc.c_2

/**
 * Model class for app's global data on sitecore.
 */
data class SiteCoreData(
    @a_2
    @c_2("enabledinein")
    var enabledinein: Boolean? = null,
    @a_2
    @c_2("standard")
    var standard: String? = null,
    @a_2
    @c_2("byod_enablepayment")
    var byodEnablepayment: Boolean? = null,
    @a_2
    @c_2("byod_enableordering")
    var byodEnableordering: Boolean? = null,
    @a_2
    @c_2("heroimageurl")
    var heroimageurl: String? = null,
    @a_2
    @c_2("is_alcohol_enabled")
    var isAlcoholEnabled: Boolean? = null
)
