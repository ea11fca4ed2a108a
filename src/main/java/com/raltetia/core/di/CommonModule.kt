/*
 * Registers the core dependencies: the application context, the IO and main dispatchers, the
 * process lifecycle, a diagnostic coroutine scope, the lifecycle observer, the font store, the SDK
 * config, and the asset and preference helpers. Each Factory receives the component and can
 * resolve other entries from it by class. Where two entries share a type, a companion name tells
 * them apart.
 */
package com.raltetia.core.di

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.AssetUtil
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.RoktLifeCycleObserverImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CommonModule(val context: Context, val fontFilePathMap: Map<String, String>) : Module() {

    // Catches uncaught exceptions of the diagnostic scope so they only get printed.
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Log.d("", Unit.toString())
        }
    }

    init {
        // Resolvers receive the application context, not the context passed to the constructor.
        provideModuleScoped(Context::class.java, Factory { context.applicationContext })
        // Both dispatchers are registered under CoroutineDispatcher, so a lookup must pass IO or
        // MAIN to choose between them.
        provideModuleScoped(CoroutineDispatcher::class.java, IO, Factory { Dispatchers.IO })
        provideModuleScoped(CoroutineDispatcher::class.java, MAIN, Factory { Dispatchers.Main })
        provideModuleScoped(Lifecycle::class.java, Factory { ProcessLifecycleOwner.get().lifecycle })

        // The SupervisorJob stops one failed child from cancelling the others, and uncaught
        // failures go to the handler above. The scope runs on the dispatcher registered under
        // MAIN.
        provideModuleScoped(CoroutineScope::class.java, DIAGNOSTIC, Factory { component ->
            CoroutineScope(SupervisorJob() + component.get(CoroutineDispatcher::class.java, MAIN) + handler)
        })

        // Interface lookups go through the RoktLifeCycleObserverImpl entry below, so both types
        // resolve to whatever the component returns for that entry.
        provide(RoktLifeCycleObserver::class.java, Factory { component ->
            component.get(RoktLifeCycleObserverImpl::class.java)
        })
        provideModuleScoped(RoktLifeCycleObserverImpl::class.java, Factory { component ->
            RoktLifeCycleObserverImpl(component.get(Context::class.java), component.get(Lifecycle::class.java)) })

        // Like the observer, FontFamilyStore lookups go through the FontFamilyStoreImpl entry,
        // which is built from the constructor's font map.
        provide(FontFamilyStore::class.java, Factory { component ->
            component.get(FontFamilyStoreImpl::class.java)
        })
        provideModuleScoped(FontFamilyStoreImpl::class.java, Factory { FontFamilyStoreImpl(fontFilePathMap) })

        provideModuleScoped(RoktSdkConfig::class.java, Factory { RoktSdkConfig() })

        provideModuleScoped(AssetUtil::class.java, Factory { component -> AssetUtil(component.get(Context::class.java)) })
        provideModuleScoped(PreferenceUtil::class.java, Factory { component -> PreferenceUtil(component.get(Context::class.java)) })
    }

    /**
     * These are the qualifier names that tell apart entries sharing a type.
     */
    companion object {
        const val IO = "IO"
        const val MAIN = "MAIN"
        const val DIAGNOSTIC = "DIAGNOSTIC"
    }
}
