/*
 * Sends diagnostic reports to the network data source. The code builds a DiagnosticRequestModel
 * from the error type and the optional details, maps it to the network form, and posts it on the
 * IO dispatcher. Any exception raised while mapping or posting is swallowed, so a failed report
 * never reaches the caller.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.data.api.DomainMapper
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.network.RoktNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RoktDiagnosticRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore
) : RoktDiagnosticRepository {

    companion object {
        private const val SESSION_ID_META_KEY = "sessionId"
        private const val CAMPAIGN_ID_META_KEY = "campaignId"
        /**
         * Format pattern that wraps the error type name in brackets; for example "EVENT" becomes
         * "[EVENT]".
         */
        private const val DIAG_PREFIX = "[%s]"
    }

    private fun composeDiagnosticsRequest(
        message: String,
        callStack: String?,
        severity: SeverityModel?,
        sessionId: String?,
        campaignId: String?,
        additionalInfo: Map<String, String>?
    ): DiagnosticRequestModel {
        // A null call stack becomes an empty string, and a null severity defaults to ERROR.
        return DiagnosticRequestModel(
            code = DIAG_PREFIX.format(message),
            stackTrace = callStack.orEmpty(),
            severity = severity ?: SeverityModel.ERROR,
            additionalInformation = mutableMapOf<String, String>().apply {
                if (sessionId != null) {
                    put(SESSION_ID_META_KEY, sessionId)
                }
                if (campaignId != null) {
                    put(CAMPAIGN_ID_META_KEY, campaignId)
                }
                // additionalInfo is applied last, so a "sessionId" or "campaignId" key inside it
                // overrides the value from the dedicated parameter.
                if (additionalInfo != null) {
                    putAll(additionalInfo)
                }
            }
        )
    }

    override suspend fun postDiagnostics(
        message: DiagnosticErrorTypeModel,
        callStack: String?,
        severity: SeverityModel?,
        sessionId: String?,
        campaignId: String?,
        additionalInfo: Map<String, String>?,
    ) {
        // Mapping and posting both run on the IO dispatcher, and the suspending caller waits for
        // them to finish.
        withContext(ioDispatcher) {
            try {
                val req = domainMapper.getNetworkDiagnosticRequest(
                    composeDiagnosticsRequest(
                        message = message.name,
                        callStack = callStack,
                        severity = severity,
                        sessionId = sessionId,
                        campaignId = campaignId,
                        additionalInfo = additionalInfo
                    )
                )
                // The session handed to the data source comes from the session store. The
                // sessionId parameter appears only inside the additional information.
                datasource.postDiagnostics(
                    diagnosticRequest = req,
                    sessionId = sessionStore.getSavedSession()
                )
            } catch (e: Exception) {
                // Failures while posting diagnostics are ignored
            }
        }
    }

}
