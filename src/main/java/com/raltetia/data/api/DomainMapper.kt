/*
 * Data crosses in one direction per method: the init response is converted inward into the SDK's
 * init model, while events and diagnostics are converted outward into network request models.
 */
package com.raltetia.data.api

import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.init.InitResponseModel
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest

/**
 * Maps between the network models and the SDK's own models.
 */
internal interface DomainMapper {
    fun getInitModel(response: NetworkInitResponse): InitResponseModel
    fun getNetworkEventRequest(event: EventRequestModel): NetworkEventRequest
    fun getNetworkDiagnosticRequest(diagnostic: DiagnosticRequestModel): NetworkDiagnosticRequest
}
