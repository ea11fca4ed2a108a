package com.seltatix.apps.NomNomStock.RetrofitClasses

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit instances for a base URL that the caller gives, one per URL, reused on later calls.
 */
object RetrofitInstance {

    private val oloRetrofits = HashMap<String, Retrofit>()

    /**
     * Gson-converted, on Retrofit's default client.
     */
    fun getOloRetrofit(baseUrl: String): Retrofit = synchronized(oloRetrofits) {
        oloRetrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
