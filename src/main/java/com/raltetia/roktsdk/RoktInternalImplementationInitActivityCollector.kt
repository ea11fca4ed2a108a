/*
 * Flow collector that calls RoktLegacy.init with the stored tag id, app version and Activity for
 * every init model emitted, so each emission runs init again.
 */
package com.raltetia.roktsdk

import android.app.Activity
import com.raltetia.core.model.init.WrappedInitModel
import kotlinx.coroutines.flow.FlowCollector

internal class RoktInternalImplementationInitActivityCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val activity: Activity
) : FlowCollector<WrappedInitModel> {
    override suspend fun emit(value: WrappedInitModel) {
        RoktLegacy.init(roktTagId, appVersion, activity, value)
    }
}
