/*
 * Sends one user update request through the given Retrofit service and returns the raw response.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserRequestModel
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserResponseModel
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import retrofit2.Response

class UserUpdater(
    private val service: APIService,
    private val request: UpdateUserRequestModel
) {
    fun update(): Response<UpdateUserResponseModel> {
        // execute() blocks the calling thread until the response arrives and throws on network
        // failure.
        return service.updateUserOKTA(request).execute()
    }
}
