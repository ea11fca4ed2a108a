package com.salesforce.marketingcloud.sfmcsdk.components

import org.json.JSONObject

/** Stand-in for the SDK's core component lifecycle. */
interface SFMCSdkComponent {
    fun componentName(): String
    fun componentState(): JSONObject
    fun init(): ComponentInitStatus
    fun tearDown()
}

/** Whether a core component started. */
sealed class ComponentInitStatus(val componentName: String) {
    class Success(componentName: String) : ComponentInitStatus(componentName)
    class Failure(componentName: String, val reason: String) : ComponentInitStatus(componentName)
}
