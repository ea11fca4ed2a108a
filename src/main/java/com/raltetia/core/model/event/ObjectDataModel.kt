/*
 * Groups an event's duration, support flag, trigger and browser type as strings.
 */
package com.raltetia.core.model.event

data class ObjectDataModel(
    val durationMs: String,
    val isSupported: String,
    val trigger: String,
    val browserType: String
)
