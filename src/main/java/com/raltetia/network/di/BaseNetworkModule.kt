/*
 * Builds the HTTP stack behind RoktApi and registers each piece with the container: a lenient
 * Json, the DebugUtils binding, a header interceptor, an OkHttpClient chaining those interceptors,
 * and a Retrofit-made RoktApi. Later providers fetch earlier entries with get(), so the client
 * needs the DebugUtils and header entries, and RoktApi needs the Json and client entries.
 */
package com.raltetia.network.di

import android.content.Context
import com.raltetia.core.di.Module
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.network.DebugUtils
import com.raltetia.network.DebugUtilsImpl
import com.raltetia.network.RoktHeadersNetworkInterceptor
import com.raltetia.network.api.RoktApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Suppress("FunctionNaming")
public abstract class BaseNetworkModule(
    private val context: Context,
    private val appConfig: PartnerAppConfig,
    private val baseUrl: String,
) : Module() {

    /**
     * Uses only the first, highest-priority locale; Locale.toString yields forms such as en_US.
     */
    private fun getLocale(): String = context.resources.configuration.locales[0].toString()

    private fun provideTrafficStatsInterceptor(): Interceptor {
        val TAG = 0xBEEF
        // The finally clears the tag even when proceed throws, so a pooled OkHttp thread does not
        // keep the tag for unrelated traffic.
        return Interceptor { chain ->
            try {
                android.net.TrafficStats.setThreadStatsTag(TAG)
                chain.proceed(chain.request())
            } finally {
                android.net.TrafficStats.clearThreadStatsTag()
            }
        }
    }

    private fun providesOkHttpClient(
        debugUtils: DebugUtils,
        roktHeadersNetworkInterceptor: RoktHeadersNetworkInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added: headers first, then the traffic tag,
        // then any debug interceptors; cache(null) means no response caching.
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(roktHeadersNetworkInterceptor)
            .addInterceptor(provideTrafficStatsInterceptor())

        // Add the extra interceptors supplied by DebugUtils
        debugUtils.getNetworkInterceptors().forEach { interceptor ->
            okHttpBuilder.addInterceptor(interceptor)
        }

        return okHttpBuilder.build()
    }

    private fun providesRoktApi(
        json: Json,
        okHttpClient: OkHttpClient,
        baseUrl: String,
    ): RoktApi {
        // Retrofit rejects a baseUrl whose path does not end in a slash; requireNotNull fails only
        // if the fixed media type string cannot be parsed.
        val retrofit =
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(json.asConverterFactory(requireNotNull("application/json".toMediaTypeOrNull())))
                .build()
        return retrofit.create(RoktApi::class.java)
    }

    init {
        provideModuleScoped {
            Json {
                // A null for a non-nullable field with a default, or an unknown enum value, falls
                // back to the default instead of failing decoding.
                coerceInputValues = true
            }
        }

        provide<DebugUtils> { get<DebugUtilsImpl>() }

        provideModuleScoped {
            com.raltetia.network.DebugUtilsImpl()
        }

        provideModuleScoped {
            // The locale is read when this provider runs and passed in as a plain string.
            RoktHeadersNetworkInterceptor(
                appConfig = appConfig,
                locale = getLocale(),
            )
        }

        provideModuleScoped {
            providesOkHttpClient(
                debugUtils = get(),
                roktHeadersNetworkInterceptor = get(),
            )
        }

        provideModuleScoped {
            providesRoktApi(
                json = get(),
                okHttpClient = get(),
                baseUrl = baseUrl,
            )
        }
    }
}
