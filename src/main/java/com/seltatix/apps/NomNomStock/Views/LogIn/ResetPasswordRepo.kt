/*
 * Declares the suspend operations for requesting a forgotten-password reset and for changing a
 * password. Each returns the raw Retrofit Response, so callers inspect the status and error body
 * themselves.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordRequestModel
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordResponseModel
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordRequest
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordResponse

import retrofit2.Response

interface ResetPasswordRepo {
    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest)
    : Response<ForgotPasswordResponse>

    suspend fun updatePassword(changePasswordRequest: ChangePasswordRequestModel)
    : Response<ChangePasswordResponseModel>

}
