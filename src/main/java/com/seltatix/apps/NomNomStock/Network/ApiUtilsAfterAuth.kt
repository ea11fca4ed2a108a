package com.seltatix.apps.NomNomStock.Network

import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.RetrofitClasses.RetrofitClientAfterAuth

/**
 * The account service API. Its base URL comes from the settings string
 * settings_identity_base_url.
 */
object ApiUtilsAfterAuth {

    private fun baseUrl(): String =
        NomNomApplication.getAppContext().getString(R.string.settings_identity_base_url)

    /**
     * Sends the token last stored in RetrofitClientAfterAuth.accessToken, if any.
     */
    fun getAPIService(): APIService =
        RetrofitClientAfterAuth.getClient(baseUrl()).create(APIService::class.java)

    /**
     * Sends clientToken as the bearer token; an empty token sends none.
     */
    fun getOKTAAPIService(clientToken: String?): APIService =
        RetrofitClientAfterAuth.getClient(baseUrl(), clientToken ?: "").create(APIService::class.java)
}
