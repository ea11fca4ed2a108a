/*
 * Data kept per execute call in ApplicationStateRepository. The start time defaults to creation
 * time, and the end time stays 0 until assigned.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

internal data class ExecuteStateBag(
    val viewName: String,
    val partnerAttributes: Map<String, String>,
    val callback: WeakReference<Rokt.RoktCallback>? = null,
    val placeholders: Map<String, WeakReference<Widget>>?,
    val eventStartTimestamp: Long = System.currentTimeMillis(),
    var eventEndTimeStamp: Long = 0,
    val roktEventCallback: Rokt.RoktEventCallback? = null,
)
