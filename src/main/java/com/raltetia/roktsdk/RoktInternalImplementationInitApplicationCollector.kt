/*
 * Flow collector that calls RoktLegacy.init with the stored tag id, app version and Application
 * for every init model emitted, so a repeated emission runs init again.
 */
package com.raltetia.roktsdk

import android.app.Application
import com.raltetia.core.model.init.WrappedInitModel
import kotlinx.coroutines.flow.FlowCollector

internal class RoktInternalImplementationInitApplicationCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application
) : FlowCollector<WrappedInitModel> {
    override suspend fun emit(value: WrappedInitModel) {
        RoktLegacy.init(roktTagId, appVersion, application, value)
    }
}
