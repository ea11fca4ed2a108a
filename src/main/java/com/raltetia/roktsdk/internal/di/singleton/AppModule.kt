/*
 * Builds the SDK's dependency graph. The init block registers module-scoped providers for
 * configuration values, utilities, the HTTP client and the request handlers. Each factory pulls
 * its inputs from the same module through get calls keyed by class and, for plain values, a string
 * name. Handlers are layered: diagnostics sits at the bottom and the event, execute, font and init
 * services sit above it. provideNetworkClient builds the OkHttpClient with a header interceptor
 * first, then any DebugUtils interceptors. RoktAPI is looked up by this module but not registered
 * in it.
 */
package com.raltetia.roktsdk.internal.di.singleton

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.raltetia.core.di.Module
import com.raltetia.roktsdk.internal.api.RoktAPI
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitStatus
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider
import com.raltetia.roktsdk.internal.requestutils.SessionHandler
import com.raltetia.roktsdk.internal.util.AssetUtil
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl
import com.raltetia.roktsdk.internal.util.FontManager
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.util.TimeProvider
import com.raltetia.roktsdk.internal.util.Utils
import com.raltetia.roktsdk.internal.widget.ActivityObserver
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * baseUrl and appConfig are captured once, but the header interceptor reads appConfig's fields
 * each time a request runs, not when the client is built.
 */
internal class AppModule(
    private val baseUrl: String,
    private val appConfig: RoktAppConfig,
) : Module() {

    companion object {
        /**
         * Lives on the companion, so all AppModule instances and any caller of AppModule.gson
         * share this one Gson.
         */
        val gson = Gson()
    }

    init {
        // Maps the DebugUtils interface to DebugUtilsImpl. This lets the OkHttpClient factory ask
        // for DebugUtils while only DebugUtilsImpl has a provider.
        bind<DebugUtils, DebugUtilsImpl>()
        provideModuleScoped<DebugUtilsImpl> { DebugUtilsImpl() }
        // Registered by class token rather than reified type. Every handler asking for Context
        // receives the application object from appConfig.
        provideModuleScoped(Context::class.java) { appConfig.application }
        provideModuleScoped<String>("BaseUrl") { baseUrl }
        provideModuleScoped<RoktAppConfig> { appConfig }
        // Lookups must pass this exact name with the Long class. The 9000 ms value is separate
        // from the 30-second OkHttp timeouts set in provideNetworkClient.
        provideModuleScoped<Long>("RequestTimeoutMillis") { 9000L }
        // Fixed to false, so the Logger built on the next line always gets false.
        provideModuleScoped<Boolean>("DebugBuild") { false }
        provideModuleScoped<Logger> { Logger(get<Boolean>(Boolean::class.javaObjectType, "DebugBuild")) }
        // Resolves DebugUtils and Logger first and hands them to provideNetworkClient.
        provideModuleScoped<OkHttpClient> {
            provideNetworkClient(
                get(DebugUtils::class.java),
                get(Logger::class.java),
            )
        }
        provideModuleScoped<ApplicationStateRepository> { ApplicationStateRepository() }
        provideModuleScoped<ActivityObserver> { ActivityObserver(get<ApplicationStateRepository>(ApplicationStateRepository::class.java)) }
        provideModuleScoped<SchedulerProvider> { SchedulerProvider() }
        // This one provider feeds InitStatus to the execute, close, font and init handlers.
        provideModuleScoped<InitStatus> { InitStatus() }
        provideModuleScoped<PreferenceUtil> { PreferenceUtil(get(android.content.Context::class.java)) }
        provideModuleScoped<TimeProvider> { TimeProvider() }
        // Built from PreferenceUtil and TimeProvider, then passed to the diagnostics, event and
        // execute handlers.
        provideModuleScoped<SessionHandler> {
            SessionHandler(
                get<PreferenceUtil>(PreferenceUtil::class.java),
                get<TimeProvider>(TimeProvider::class.java),
            )
        }
        // Takes no other handler, so it is the base of the chain. The event, execute, font and
        // init services all receive it.
        provideModuleScoped<DiagnosticsRequestHandler> {
            DiagnosticsRequestHandler(
                roktApi = get<RoktAPI>(RoktAPI::class.java),
                schedulerProvider = get<SchedulerProvider>(SchedulerProvider::class.java),
                requestTimeout = get<Long>(Long::class.javaObjectType, "RequestTimeoutMillis"),
                logger = get<Logger>(Logger::class.java),
                sessionHandler = get<SessionHandler>(SessionHandler::class.java),
            )
        }
        provideModuleScoped<EventRequestHandler> {
            EventRequestHandler(
                roktApi = get<RoktAPI>(RoktAPI::class.java),
                schedulerProvider = get<SchedulerProvider>(SchedulerProvider::class.java),
                requestTimeout = get<Long>(Long::class.javaObjectType, "RequestTimeoutMillis"),
                logger = get<Logger>(Logger::class.java),
                diagnosticsRequestHandler = get<DiagnosticsRequestHandler>(DiagnosticsRequestHandler::class.java),
                sessionHandler = get<SessionHandler>(SessionHandler::class.java),
            )
        }
        // Has the widest set of inputs, including both the diagnostics and event handlers.
        // Resolving it therefore resolves those two as well.
        provideModuleScoped<ExecuteRequestHandler> {
            ExecuteRequestHandler(
                roktApi = get<RoktAPI>(RoktAPI::class.java),
                schedulerProvider = get<SchedulerProvider>(SchedulerProvider::class.java),
                initStatus = get<InitStatus>(InitStatus::class.java),
                applicationStateRepository = get<ApplicationStateRepository>(ApplicationStateRepository::class.java),
                logger = get<Logger>(Logger::class.java),
                context = get<Context>(Context::class.java),
                preferenceUtil = get<PreferenceUtil>(PreferenceUtil::class.java),
                diagnosticsRequestHandler = get<DiagnosticsRequestHandler>(DiagnosticsRequestHandler::class.java),
                eventRequestHandler = get<EventRequestHandler>(EventRequestHandler::class.java),
                sessionHandler = get<SessionHandler>(SessionHandler::class.java),
            )
        }
        // Unlike the other handlers it gets no RoktAPI, SchedulerProvider or SessionHandler. It
        // works only from init status, application state, the logger and the context.
        provideModuleScoped<CloseRequestHandler> {
            CloseRequestHandler(
                initStatus = get<InitStatus>(InitStatus::class.java),
                applicationStateRepository = get<ApplicationStateRepository>(ApplicationStateRepository::class.java),
                logger = get<Logger>(Logger::class.java),
                context = get<Context>(Context::class.java),
            )
        }
        provideModuleScoped<AssetUtil> {
            AssetUtil(
                context = get<Context>(Context::class.java),
            )
        }
        // Needs AssetUtil from the provider just above, and the init handler in turn needs this
        // FontManager.
        provideModuleScoped<FontManager> {
            FontManager(
                roktApi = get<RoktAPI>(RoktAPI::class.java),
                diagnosticsRequestHandler = get<DiagnosticsRequestHandler>(DiagnosticsRequestHandler::class.java),
                schedulerProvider = get<SchedulerProvider>(SchedulerProvider::class.java),
                context = get<Context>(Context::class.java),
                assetUtils = get<AssetUtil>(AssetUtil::class.java),
                preferenceUtil = get<PreferenceUtil>(PreferenceUtil::class.java),
                timeProvider = get<TimeProvider>(TimeProvider::class.java),
                logger = get<Logger>(Logger::class.java),
                initStatus = get<InitStatus>(InitStatus::class.java),
            )
        }
        // Top of the chain: resolving it pulls in FontManager, which pulls in AssetUtil,
        // PreferenceUtil, TimeProvider and the diagnostics handler.
        provideModuleScoped<InitRequestHandler> {
            InitRequestHandler(
                roktApi = get<RoktAPI>(RoktAPI::class.java),
                schedulerProvider = get<SchedulerProvider>(SchedulerProvider::class.java),
                preferenceUtil = get<PreferenceUtil>(PreferenceUtil::class.java),
                logger = get<Logger>(Logger::class.java),
                context = get<Context>(Context::class.java),
                diagnosticsRequestHandler = get<DiagnosticsRequestHandler>(DiagnosticsRequestHandler::class.java),
                fontManager = get<FontManager>(FontManager::class.java),
                initStatus = get<InitStatus>(InitStatus::class.java),
            )
        }
    }

    /**
     * Logs before touching the request. It then rebuilds the request with SDK, device and app
     * headers.
     */
    private fun getRequestHeaderInterceptor(logger: Logger): Interceptor {
        return Interceptor { chain ->
            logger.log("NETWORK", "LAUNCHING REQUEST")
            val request = chain.request()
            // OkHttp requests are immutable, so headers go onto a new builder copied from the
            // incoming request.
            val newRequestBuilder = request.newBuilder()
            // addHeader appends rather than replaces. A request that already carries Accept or
            // Content-Type ends up with two values for that header.
            newRequestBuilder.addHeader("Accept", "application/json")
            newRequestBuilder.addHeader("Content-Type", "application/json")
            newRequestBuilder.addHeader("rokt-sdk-version", "4.11.3")
            newRequestBuilder.addHeader("rokt-os-type", "Android")
            newRequestBuilder.addHeader("rokt-os-version", Build.VERSION.RELEASE)
            // A null device name becomes "N/A". Otherwise non-ASCII characters are stripped,
            // because OkHttp throws on non-ASCII header values.
            newRequestBuilder.addHeader(
                "rokt-device-model",
                Utils.deviceName?.let { Utils.stripNonAscii(it) } ?: "N/A",
            )
            newRequestBuilder.addHeader("rokt-package-name", appConfig.clientPackageName)
            // The app version goes through the same ASCII stripping as the device name.
            newRequestBuilder.addHeader("rokt-package-version", Utils.stripNonAscii(appConfig.appVersion))
            newRequestBuilder.addHeader("rokt-tag-id", appConfig.roktTagId)
            newRequestBuilder.addHeader(
                "rokt-sdk-framework-type",
                getFrameworkType(appConfig.frameworkType),
            )
            // Takes the first entry of the application's locale list, e.g. "en_US" from
            // Locale.toString.
            newRequestBuilder.addHeader("rokt-ui-locale", appConfig.application.resources.configuration.locales[0].toString())
            // Sends the rebuilt request down the chain and returns its response unchanged.
            chain.proceed(newRequestBuilder.build())
        }
    }

    private fun provideNetworkClient(
        debugUtils: DebugUtils,
        logger: Logger,
    ): OkHttpClient {
        // cache(null) disables response caching. Application interceptors run in the order added,
        // so the header interceptor goes first and debug interceptors see the headers it set.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(getRequestHeaderInterceptor(logger))

        // Each DebugUtils interceptor is added with addInterceptor, as an application interceptor,
        // not a network one.
        debugUtils.networkInterceptors.forEach {
            client.addInterceptor(it)
        }
        // The builder is finished only after every interceptor has been added.
        return client.build()
    }
}
