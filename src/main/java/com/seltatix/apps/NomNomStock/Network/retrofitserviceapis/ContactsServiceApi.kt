package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactRequest
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactsResponse
import com.seltatix.apps.NomNomStock.Model.SFMC.GetContactsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/*
USE: Calls for the marketing contacts service
 */

interface ContactsServiceApi {

    /**
     * Looks a contact up by email address and site. Headers are supplied by the caller on every
     * call.
     */
    @GET("api/contacts/v1.0/contacts")
    suspend fun getContact(@Query("email") email: String?, @Query("site") site: String, @HeaderMap headers: Map<String, String>): Response<GetContactsResponse>

    @POST("api/contacts/v1.0/contacts")
    suspend fun createContact(@Body request: CreateContactRequest, @HeaderMap headers: Map<String, String>): Response<CreateContactsResponse>

    /**
     * Same resource as createContact; PUT changes an existing contact.
     */
    @PUT("api/contacts/v1.0/contacts")
    suspend fun updateContact(@Body request: CreateContactRequest, @HeaderMap headers: Map<String, String>): Response<CreateContactsResponse>
}
