package com.radiusnetworks.flybuy.sdk.data.site

import com.radiusnetworks.flybuy.sdk.data.common.Pagination
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * Sites returned from a paginated query
 *
 * @property sites list of sites
 * @property pagination pagination information for the query
 */
data class PaginatedSites(
    val sites: List<Site>,
    val pagination: Pagination,
)
