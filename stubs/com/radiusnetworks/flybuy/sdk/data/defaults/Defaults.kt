// Stand-in for the pickup SDK's default states (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.defaults

/**
 * The state lists used when the server sends none.
 */
class DefaultPickupStates(
    val order: Array<String>,
    val customer: Array<String>,
    val orderOpen: Array<String>,
    val customerOpen: Array<String>,
    val orderDeferred: Array<String>,
    val customerDeferred: Array<String>
)

val DEFAULT_PICKUP_STATES = DefaultPickupStates(
    arrayOf("created", "ready", "delayed", "cancelled", "completed", "gone"),
    arrayOf("created", "en_route", "nearby", "arrived", "waiting", "completed"),
    arrayOf("created", "ready", "delayed"),
    arrayOf("created", "en_route", "nearby", "arrived", "waiting"),
    arrayOf("created"),
    arrayOf("created")
)
