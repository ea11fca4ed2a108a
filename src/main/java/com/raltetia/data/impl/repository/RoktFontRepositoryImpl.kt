/*
 * Fetches custom fonts and icon data through the network data source. Icons are conditional: the
 * server's ETag is compared with the caller's cached one, and the body is downloaded only when
 * they differ.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.model.init.IconItemModel
import com.raltetia.core.model.init.UpdateStatusModel
import com.raltetia.data.api.RoktFontRepository
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.retrying

internal class RoktFontRepositoryImpl(private val datasource: RoktNetworkDataSource) : RoktFontRepository {

    override suspend fun getCustomFont(customFontUrl: String) = retrying(maxAttempts = 2) {
        datasource.getCustomFont(customFontUrl)
    }

    override suspend fun getRoktIcons(iconUrl: String, cachedETag: String?): IconItemModel {

        val iconResponse = datasource.getRoktIcons(iconUrl)

        // The server sends the ETag wrapped in double quotes
        val newETag = requireNotNull(iconResponse.headers()["etag"]).removeSurrounding("\"")

        // A missing etag header makes requireNotNull throw before this point. If the stripped tag
        // equals cachedETag (e.g. both v7), the result is NotUpdated with no stream or tag.
        if (newETag == cachedETag) return IconItemModel(UpdateStatusModel.NotUpdated)

        // The body comes from a second request to the same URL, made through getCustomFont.
        val body = datasource.getCustomFont(iconUrl)

        return IconItemModel(UpdateStatusModel.Updated, body.byteStream(), newETag)
    }
}
