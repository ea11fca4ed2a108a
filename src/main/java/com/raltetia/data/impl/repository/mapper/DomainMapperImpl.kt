/*
 * Copies fields one to one between network and SDK models, filling in only a font's missing style.
 * The init response flows inward, and event and diagnostic models flow outward. The class has no
 * fields, so no mapping depends on an earlier call.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.diagnostic.DiagnosticRequestModel
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.init.FontItemModel
import com.raltetia.core.model.init.FontItemStyleModel
import com.raltetia.core.model.init.InitResponseModel
import com.raltetia.data.api.DomainMapper
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.diagnostic.NetworkSeverity
import com.raltetia.network.model.event.NetworkEventNameValue
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.event.NetworkEventType
import com.raltetia.network.model.event.NetworkObjectData

/**
 * Enums cross by name; a feature flag is on when its match is true; a font without a style is
 * Normal.
 */
internal class DomainMapperImpl : DomainMapper {
    /**
     * Fonts stay null when the response has none, rather than becoming an empty list; feature
     * flags keep their keys and reduce each value to its match flag.
     */
    override fun getInitModel(response: NetworkInitResponse): InitResponseModel =
        InitResponseModel(
            defaultLaunchDelayMilliseconds = response.defaultLaunchDelayMilliseconds,
            clientTimeoutMilliseconds = response.clientTimeoutMilliseconds,
            clientSessionTimeoutMilliseconds = response.clientSessionTimeoutMilliseconds,
            fonts = response.fonts?.map {
                // valueOf throws IllegalArgumentException for a style name other than Normal, Bold
                // or Italic, which fails the whole init mapping.
                FontItemModel(
                    fontName = it.fontName,
                    fontUrl = it.fontUrl,
                    fontStyle = it.fontStyle?.let { style -> FontItemStyleModel.valueOf(style.name) }
                        ?: FontItemStyleModel.Normal,
                    fontWeight = it.fontWeight,
                    fontPostScriptName = it.fontPostScriptName,
                )
            },
            featureFlags = response.featureFlags.mapValues { it.value.match },
        )

    /**
     * eventType.name must equal a NetworkEventType constant exactly, or valueOf throws; attributes
     * and metadata keep their order, and an empty list stays empty.
     */
    override fun getNetworkEventRequest(event: EventRequestModel): NetworkEventRequest =
        NetworkEventRequest(
            sessionId = event.sessionId,
            eventType = NetworkEventType.valueOf(event.eventType.name),
            parentGuid = event.parentGuid,
            token = event.token,
            pageInstanceGuid = event.pageInstanceGuid,
            instanceGuid = event.instanceGuid,
            objectData = event.objectDataModel?.let {
                // Arguments are positional, so their order must follow NetworkObjectData's
                // constructor.
                NetworkObjectData(it.durationMs, it.isSupported, it.trigger, it.browserType)
            },
            attributes = event.attributes.map { it.toNetwork() },
            metadata = event.metadata.map { it.toNetwork() },
        )

    /**
     * Severity crosses by name, like the other enums; the other fields are copied unchanged.
     */
    override fun getNetworkDiagnosticRequest(diagnostic: DiagnosticRequestModel): NetworkDiagnosticRequest =
        NetworkDiagnosticRequest(
            code = diagnostic.code,
            stackTrace = diagnostic.stackTrace,
            severity = NetworkSeverity.valueOf(diagnostic.severity.name),
            additionalInformation = diagnostic.additionalInformation,
        )

    /**
     * Attributes and metadata both convert through this one mapping.
     */
    private fun EventNameValueModel.toNetwork() = NetworkEventNameValue(name, value)
}
