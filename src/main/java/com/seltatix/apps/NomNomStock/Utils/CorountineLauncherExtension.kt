/*
 * Launches a coroutine that prints uncaught exceptions through its own handler.
 */
package com.seltatix.apps.NomNomStock.Utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Only a root or supervisor-child coroutine consults this handler; under a plain Job the failure
 * still cancels the parent.
 */
fun CoroutineScope.safeLaunch(launchBody: suspend () -> Unit) =
    launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }) {
        launchBody()
    }
