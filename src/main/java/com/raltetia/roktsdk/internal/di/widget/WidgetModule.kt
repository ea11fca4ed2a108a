/*
 * Builds the dependency graph for one widget run, tied to a host Activity and an execute id. The
 * execute id picks a PlacementStateBag from ApplicationStateRepository, which this module does not
 * register itself. The placement data, both callbacks, the session id and the footer data are all
 * read from that bag. The view models and helpers then take those values through get() calls
 * inferred from their constructor parameter types. Every registration passes isDispose = false.
 */
package com.raltetia.roktsdk.internal.di.widget

import android.app.Activity
import com.raltetia.core.di.Module
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler
import com.raltetia.roktsdk.internal.util.NavigationManager
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.util.ViewErrorHandler
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel
import com.raltetia.roktsdk.internal.viewmodel.LinkViewModel
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag

internal class WidgetModule(private val activity: Activity, private val executeId: String) : Module() {
    init {
        provideModuleScoped<Activity>(isDispose = false) { activity }
        // Two String values are registered in this module, under "ExecuteId" and "SessionId".
        // Consumers must ask for a String by one of these names to pick the intended value.
        provideModuleScoped<String>("ExecuteId", isDispose = false) { executeId }
        // Every placement-derived binding below reads from this bag, so they all reflect the state
        // stored for this executeId.
        provideModuleScoped<PlacementStateBag>(isDispose = false) {
            get<ApplicationStateRepository>().getPlacementStateBag(executeId)
        }

        provideModuleScoped<PlacementViewData>(isDispose = false) {
            get<PlacementStateBag>().placementViewData
        }
        provideModuleScoped<PlacementViewCallBack>(isDispose = false) {
            get<PlacementStateBag>().viewCallback
        }
        provideModuleScoped<RoktLegacy.RoktLegacyEventCallback>(isDispose = false) {
            get<PlacementStateBag>().roktEventCallback
        }
        // The timeout is read from preferences under "clientTimeoutMilliseconds", and 9000L is
        // handed to getLong alongside the key.
        provideModuleScoped<Long>("RequestTimeoutMillis", isDispose = false) {
            get<PreferenceUtil>().getLong("clientTimeoutMilliseconds", 9000L)
        }
        // The session id comes through the chain executeId, state bag, PlacementViewData,
        // sessionId.
        provideModuleScoped<String>("SessionId", isDispose = false) {
            get<PlacementViewData>().sessionId
        }
        provideModuleScoped<FooterViewData>(isDispose = false) {
            get<PlacementViewData>().footerViewData
        }
        provideModuleScoped<ViewErrorHandler>(isDispose = false) {
            ViewErrorHandler(get(), get("SessionId"))
        }
        provideModuleScoped<NavigationManager>(isDispose = false) {
            // The execute id is requested by name. The other two arguments are resolved by their
            // parameter types.
            NavigationManager(get(), get(), get("ExecuteId"))
        }
        provideModuleScoped<LinkViewModel>(isDispose = false) {
            LinkViewModel(get(), get(), get("SessionId"))
        }
        provideModuleScoped<FooterViewModel>(isDispose = false) {
            FooterViewModel(get(), get(), get())
        }
        provideModuleScoped<WidgetEventHandler>(isDispose = false) {
            WidgetEventHandler(get("SessionId"), get())
        }
        // The eight plain get() calls are each resolved from the type of the matching constructor
        // parameter.
        provideModuleScoped<RoktWidgetViewModel>(isDispose = false) {
            RoktWidgetViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                // The event callback is optional
                getOrNull()
            )
        }
        provideModuleScoped<WidgetAnimator>(isDispose = false) {
            WidgetAnimator()
        }
    }
}
