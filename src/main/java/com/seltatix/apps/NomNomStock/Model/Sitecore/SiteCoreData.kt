package com.seltatix.apps.NomNomStock.Model.Sitecore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Model class for app's global data on sitecore.
 */
data class SiteCoreData(
    @Expose
    @SerializedName("enabledinein")
    var enabledinein: Boolean? = null,
    @Expose
    @SerializedName("standard")
    var standard: String? = null,
    @Expose
    @SerializedName("byod_enablepayment")
    var byodEnablepayment: Boolean? = null,
    @Expose
    @SerializedName("byod_enableordering")
    var byodEnableordering: Boolean? = null,
    @Expose
    @SerializedName("heroimageurl")
    var heroimageurl: String? = null,
    @Expose
    @SerializedName("is_alcohol_enabled")
    var isAlcoholEnabled: Boolean? = null
)
