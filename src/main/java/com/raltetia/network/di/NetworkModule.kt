/*
 * Adds the data-source layer over the base module's network stack: the network source wraps
 * RoktApi, the cache source pairs a CacheDataService with the shared Json, and each interface
 * binding resolves to its module-scoped implementation.
 */
package com.raltetia.network.di

import android.content.Context
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.network.CacheDataService
import com.raltetia.network.RoktCacheDataSource
import com.raltetia.network.RoktCacheDataSourceImpl
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.RoktNetworkDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("FunctionNaming")
public class NetworkModule(
    context: Context,
    appConfig: PartnerAppConfig,
    baseUrl: String,
    header: String,
) : BaseNetworkModule(
    context = context,
    appConfig = appConfig,
    baseUrl = baseUrl,
) {

    init {
        provide<RoktNetworkDataSource> { get<RoktNetworkDataSourceImpl>() }
        provideModuleScoped {
            RoktNetworkDataSourceImpl(
                ioDispatcher = get(CoroutineDispatcher::class.java, "IO"),
                roktApi = get(),
            )
        }
        provideModuleScoped { CacheDataService(context, get(CoroutineDispatcher::class.java, "IO")) }
        provide<RoktCacheDataSource> { get<RoktCacheDataSourceImpl>() }
        provideModuleScoped {
            RoktCacheDataSourceImpl(
                cacheDataService = get(),
                json = get(),
            )
        }
    }
}
