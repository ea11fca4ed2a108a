// Stand-in for the pickup SDK's remote sites contract and its requests (outside code that no
// registry serves).
package com.radiusnetworks.flybuy.sdk.data.site

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.GetSitesResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion

/**
 * Fetches pickup sites from the server.
 */
interface RemoteSitesRepository {
    fun fetch(
        query: String?,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        matchPartnerIdentifier: Boolean?,
        callback: (PaginatedSites?, SdkError?) -> Unit,
    )

    fun fetch(
        region: CircularRegion,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        callback: (PaginatedSites?, SdkError?) -> Unit,
    )
}

private fun MutableMap<String, String>.putIf(key: String, value: Any?) {
    if (value != null) put(key, value.toString())
}

internal fun sitesRequest(
    query: String?, page: Int?, per: Int?, operationalStatus: String?, matchPartnerIdentifier: Boolean?
) = {
    FlyBuyApi.getSites(mutableMapOf<String, String>().apply {
        putIf("query", query); putIf("page", page); putIf("per", per)
        putIf("operational_status", operationalStatus); putIf("match_partner_identifier", matchPartnerIdentifier)
    })
}

internal fun regionSitesRequest(region: CircularRegion, page: Int?, per: Int?, operationalStatus: String?) = {
    FlyBuyApi.getSites(mutableMapOf<String, String>().apply {
        putIf("latitude", region.latitude); putIf("longitude", region.longitude); putIf("radius", region.radius)
        putIf("page", page); putIf("per", per); putIf("operational_status", operationalStatus)
    })
}

internal fun toPaginatedSites(response: GetSitesResponse) = PaginatedSites(response.sites, response.pagination)
