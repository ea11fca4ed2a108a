// Stand-in for the placement SDK's layout engine entry object and the integration details it
// reports (absent from the tree): the engine's platform events travel with an integration record,
// which here carries nothing, as no caller reads a field of it.
package com.raltetia.roktux

import android.content.Context
import kotlinx.serialization.Serializable

/** The integration details sent with a batch of platform events. */
@Serializable
class RoktIntegrationConfig

/** The layout engine's entry object. */
object RoktUx {
    /** The integration details for context. */
    @Suppress("UnusedParameter")
    fun getIntegrationConfig(context: Context): RoktIntegrationConfig = RoktIntegrationConfig()
}
