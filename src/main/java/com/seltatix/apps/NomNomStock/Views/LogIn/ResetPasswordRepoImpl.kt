/*
 * Implements the reset-password contract by forwarding each call unchanged to the injected
 * APIService. It adds no mapping, retries or error handling, so network exceptions reach the
 * caller directly.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordRequestModel
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordResponseModel
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordRequest
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordResponse
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService

import retrofit2.Response

class ResetPasswordRepoImpl(
    private val postAuthServiceApi: APIService
) : ResetPasswordRepo {

    override suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest):
            Response<ForgotPasswordResponse> {
        return postAuthServiceApi.forgotPassword(forgotPasswordRequest)
    }

    override suspend fun updatePassword(changePasswordRequest: ChangePasswordRequestModel):
            Response<ChangePasswordResponseModel> {
        // updatePassword maps onto the service's changePassword call; the names differ, but the
        // request and the response pass through unchanged.
        return postAuthServiceApi.changePassword(changePasswordRequest)
    }
}
