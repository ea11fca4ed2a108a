/*
 * Supplies an application-wide coroutine scope: a supervisor job on the main dispatcher plus an
 * exception handler. The handler forwards reportable uncaught failures to the diagnostics
 * repository, launching the report in a separate diagnostic scope. When the lifecycle observer
 * signals destroy, both scopes are cancelled.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.DestroyLifecycleHandler
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RoktCoroutineApplicationScope(
    private val mainDispatcher: CoroutineDispatcher,
    val diagnosticRepository: RoktDiagnosticRepository,
    val diagnosticScope: CoroutineScope,
    lifeCycleObserver: RoktLifeCycleObserver,
) : CoroutineScope {

    init {
        lifeCycleObserver.registerDestroyHandler(
            object : DestroyLifecycleHandler {
                override fun destroy() {
                    // The handler runs only on a later destroy, by which time the coroutineContext
                    // property below has been initialised.
                    coroutineContext.cancel()
                    diagnosticScope.coroutineContext.cancel()
                }
            }
        )
    }

    private val handler = CoroutineExceptionHandler { cxt, exp ->
        if (diagnosticScope.isActive && with(Utils) { exp.shouldReportToDiagnostics() }) {
            diagnosticScope.launch {
                diagnosticRepository.postDiagnostics(
                    DiagnosticErrorTypeModel.ERROR,
                    message = exp.stackTraceToString(),
                )
            }
        }
    }

    /**
     * Holds a single SupervisorJob, so a failing coroutine does not cancel its
     * siblings.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + mainDispatcher + handler
}
