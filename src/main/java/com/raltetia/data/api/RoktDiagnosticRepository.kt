package com.raltetia.data.api

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel

/**
 * Reports SDK faults to the diagnostics endpoint; failures to report are swallowed.
 */
interface RoktDiagnosticRepository {
    suspend fun postDiagnostics(
        errorType: DiagnosticErrorTypeModel,
        message: String?,
        severity: SeverityModel? = SeverityModel.ERROR,
        sessionId: String? = null,
        campaignId: String? = null,
        metaMap: Map<String, String>? = null,
    )
}
