package com.salesforce.marketingcloud.sfmcsdk.components.toggles

/** Stand-in for the SDK's runtime feature switches, kept per module. */
interface RuntimeToggleManager {
    val moduleApplicationId: String
    fun enableFeature(toggleName: String)
    fun disableFeature(toggleName: String)
    fun clearFeatureToggle(toggleName: String)
    fun getFeatureState(toggleName: String): ToggleState
    fun isFeatureEnabled(toggleName: String, configurationEnabled: Boolean): Boolean
}

/** A switch's stored state; UNKNOWN leaves the configuration to decide. */
enum class ToggleState { ENABLED, DISABLED, UNKNOWN }
