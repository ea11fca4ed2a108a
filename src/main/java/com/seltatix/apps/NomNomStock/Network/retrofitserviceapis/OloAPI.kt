/*
 * Fetches an Olo token with a JSON body plus caller-supplied headers.
 */
package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.GetOloTokenResponse
import com.seltatix.apps.NomNomStock.Model.OloTokenPostRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface OloAPI {
    /**
     * Each map entry is sent as one request header; the leading slash resolves against the host
     * root.
     */
    @POST("/users/getorcreate")
    suspend fun getOloToken(@Body request: OloTokenPostRequest, @HeaderMap headers: Map<String, String>): Response<GetOloTokenResponse>
}
