// Stand-in for the placement SDK's legacy widget object graph (absent from the tree). The legacy
// core keeps no placement here (its execute answers unloaded), so the view model holds an empty
// placement: no offers, no end message. Only the members WidgetLegacy calls.
package com.raltetia.roktsdk.internal.di.widget

import android.app.Activity
import com.raltetia.roktsdk.internal.di.singleton.ApplicationComponent
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel

/** The widget's view model and animator for one activity and execute call. */
@Suppress("UnusedParameter")
internal class WidgetComponent(activity: Activity, executeId: String, appComponent: ApplicationComponent) {
    private val objects: Map<Class<*>, Any> = mapOf(
        RoktWidgetViewModel::class.java to RoktWidgetViewModel(PlacementViewData()),
        WidgetAnimator::class.java to WidgetAnimator(),
    )

    fun <T> get(type: Class<T>): T =
        type.cast(objects[type]) ?: throw IllegalArgumentException("nothing bound for " + type.name)
}
