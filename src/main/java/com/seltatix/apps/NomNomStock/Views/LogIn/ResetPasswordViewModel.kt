/*
 * Runs the password-change and forgot-password requests on IO coroutines in viewModelScope and
 * publishes each outcome through shared flows that the UI collects. Successes go to one flow per
 * request. Thrown failures and forgot-password HTTP errors go to error as a string, while a
 * change-password HTTP error is emitted as parsed JSON. The flows have no replay, so only
 * collectors active at the moment of emission see a result.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordRequestModel
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordResponseModel
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordRequest
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordResponse

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class ResetPasswordViewModel(
    private val repository: ResetPasswordRepo
) : ViewModel() {
    /**
     * Emits the body of a successful forgot-password response; that body may be null and is
     * emitted as is.
     */
    private val successfulResponseMutable = MutableSharedFlow<ForgotPasswordResponse?>()
    val successfulResponse: SharedFlow<ForgotPasswordResponse?> = successfulResponseMutable

    private val updatePasswordSuccessMutable = MutableSharedFlow<ChangePasswordResponseModel?>()
    val updatePasswordSuccessfulResponse: SharedFlow<ChangePasswordResponseModel?> = updatePasswordSuccessMutable

    private val errorMutable = MutableSharedFlow<String>()
    val error: SharedFlow<String> = errorMutable

    /**
     * Carries the whole parsed error body of a failed change-password call, leaving the lookup of
     * fields to the collector.
     */
    private val changePasswordErrorMutable = MutableSharedFlow<JSONObject>()
    val changePasswordError: SharedFlow<JSONObject> = changePasswordErrorMutable

    fun changePassword(changePasswordRequest: ChangePasswordRequestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                repository.updatePassword(changePasswordRequest)
            } catch (e: Exception) {
                // Rethrowing cancellation keeps coroutine cancellation working when the ViewModel
                // is cleared.
                if (e is CancellationException) throw e
                // Request failed without a response: report an empty error
                e.printStackTrace()
                errorMutable.emit("")
                return@launch
            }
            if (response.isSuccessful) {
                updatePasswordSuccessMutable.emit(response.body())
            } else {
                try {
                    val jsonError = response.errorBody()?.string()?.let { JSONObject(it) }
                    // A missing error body emits nothing, so in that case the UI receives no event
                    // for the failed change.
                    if (jsonError != null) {
                        changePasswordErrorMutable.emit(jsonError)
                    }
                } catch (e: Exception) {
                    // Unreadable error body: report an empty error
                    e.printStackTrace()
                    errorMutable.emit("")
                }
            }
        }
    }

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest){
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                repository.forgotPassword(forgotPasswordRequest)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                errorMutable.emit("")
                return@launch
            }
            if(response.isSuccessful){
                successfulResponseMutable.emit(response.body())
            } else {
                // Starts empty, so a missing body, non-JSON text, or a body without a Message key
                // all still lead to an empty error being emitted.
                var errorMessage = ""
                try{
                    val jsonError = response.errorBody()?.string()?.let { JSONObject(it) }
                    if (jsonError != null) {
                        errorMessage = jsonError.getString("Message")
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                }
                // Emitted even when empty, so every failed forgot-password response produces
                // exactly one error event.
                errorMutable.emit(errorMessage)
            }
        }
    }
}
