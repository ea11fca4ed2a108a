package com.seltatix.apps.NomNomStock.Network

import android.os.Handler
import android.os.Looper

import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instances for the app's REST backends. Each backend's base URL comes from its
 * settings string; a caller may pass its own base URL or client instead.
 */
object RetrofitObject {

    /**
     * The backends that have a settings string for their base URL.
     */
    enum class RetrofitType(val baseUrlSetting: Int) {
        LOYALTY(R.string.settings_loyalty_base_url)
    }

    private val defaultClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    private val cached = HashMap<RetrofitType, Retrofit>()

    /**
     * With neither baseUrl nor client given, the instance for the type is built once and reused.
     */
    fun getRetrofitJvm(type: RetrofitType, baseUrl: String? = null, client: OkHttpClient? = null): Retrofit {
        if (baseUrl == null && client == null) {
            synchronized(cached) {
                return cached.getOrPut(type) { build(settingsBaseUrl(type), defaultClient) }
            }
        }
        return build(baseUrl ?: settingsBaseUrl(type), client ?: defaultClient)
    }

    private fun settingsBaseUrl(type: RetrofitType): String =
        NomNomApplication.getAppContext().getString(type.baseUrlSetting)

    /**
     * Callbacks of enqueued calls run on the main thread, as Retrofit's Android platform runs
     * them; a JVM host would run them on OkHttp's thread.
     */
    private fun build(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
