/*
 * Forwards each call unchanged to ContactsServiceApi and returns the raw Response, leaving status
 * checks to the caller. The service is built on the first call and reads the application context,
 * so the application must have started by then.
 */
package com.seltatix.apps.NomNomStock.Network.Repository

import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactRequest
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactsResponse
import com.seltatix.apps.NomNomStock.Model.SFMC.GetContactsResponse
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.ContactsServiceApi
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.RetrofitClasses.RetrofitInstance

import retrofit2.Response

/**
 * Marketing contact look-up, creation and update. The base URL comes from the settings string
 * settings_contacts_base_url; the caller gives the headers (its bearer token) on every call.
 */
class SalesforceRepository {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * service per repository.
     */
    private val api: ContactsServiceApi by lazy {
        RetrofitInstance.getOloRetrofit(
            NomNomApplication.getAppContext().getString(R.string.settings_contacts_base_url)
        ).create(ContactsServiceApi::class.java)
    }

    /**
     * Retrofit leaves a null email out of the query string rather than sending it empty.
     */
    suspend fun getContactCallSFMC(email: String?, site: String, headers: Map<String, String>): Response<GetContactsResponse> =
        api.getContact(email, site, headers)

    suspend fun createContactSFMC(request: CreateContactRequest, headers: Map<String, String>): Response<CreateContactsResponse> =
        api.createContact(request, headers)

    suspend fun updateContactSFMC(request: CreateContactRequest, headers: Map<String, String>): Response<CreateContactsResponse> =
        api.updateContact(request, headers)
}
