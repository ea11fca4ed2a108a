package com.raltetia.roktsdk.ui

/**
 * A shown layout that the SDK's close call can take down.
 */
internal interface LayoutCloseHandler {
    fun closeLayout()
}
