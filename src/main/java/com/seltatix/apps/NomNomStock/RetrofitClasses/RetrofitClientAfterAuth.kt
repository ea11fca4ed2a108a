package com.seltatix.apps.NomNomStock.RetrofitClasses

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Retrofit for the account service once a token is known: every request carries
 * "Authorization: Bearer <token>".
 */
object RetrofitClientAfterAuth {

    /**
     * The last token the sign-up flow received; used when getClient is given none.
     */
    @JvmField
    var accessToken: String? = null

    /**
     * A null or empty token sends no Authorization header. The token is read when each request is
     * made, so a later change of accessToken reaches clients built before it.
     */
    @JvmStatic
    fun getClient(baseUrl: String, token: String? = null): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val bearer = token ?: accessToken
                val request = if (bearer.isNullOrEmpty()) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header("Authorization", "Bearer $bearer").build()
                }
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
