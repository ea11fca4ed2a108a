/*
 * Declares the Retrofit endpoints for client token, login, account creation and update, user
 * lookup, password change and password reset. Methods returning Call send nothing until the caller
 * executes or enqueues them. The suspend methods return a Response inside a coroutine, so non-2xx
 * replies come back through isSuccessful instead of being thrown. Paths starting with a slash
 * resolve against the host root and drop any path on the base URL; the others resolve relative to
 * the base URL.
 */
package com.seltatix.apps.NomNomStock.Network.retrofitserviceapis

import com.seltatix.apps.NomNomStock.Model.AuthUser.AuthResponceModel
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordRequestModel
import com.seltatix.apps.NomNomStock.Model.ChangePassword.ChangePasswordResponseModel
import com.seltatix.apps.NomNomStock.Model.CreateUser.IDMResponseModel
import com.seltatix.apps.NomNomStock.Model.CreateUser.IDMUserRequestModel
import com.seltatix.apps.NomNomStock.Model.CreateUser.UserResponseModel
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordRequest
import com.seltatix.apps.NomNomStock.Model.ForgotPassword.ForgotPasswordResponse
import com.seltatix.apps.NomNomStock.Model.Login.LoginUserRequestModel
import com.seltatix.apps.NomNomStock.Model.Login.LoginUserResponseModel
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserRequestModel
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserResponseModel

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface APIService {

    /**
     * The client's own sign-in: a bearer token for the account calls that follow (sign-up).
     */
    @POST("/api/authservices/v1.0/token")
    fun AuthUser(): Call<AuthResponceModel>

    @POST("/api/authservices/v1.0/users/login")
    fun login(@Body loginUserRequestModel: LoginUserRequestModel): Call<LoginUserResponseModel>

    /**
     * The untyped map is serialized as a single JSON object, so its keys and value types are not
     * checked at compile time.
     */
    @POST("api/accountservices/v1.0/accounts")
    fun createUser(@Body request: HashMap<String, Any>): Call<UserResponseModel>

    @POST("api/ecomaccountservices-ihop/v2.0/getorcreate")
    fun callIDM(@Body request: IDMUserRequestModel): Call<IDMResponseModel>

    /**
     * The token travels in the URL query string as authenticationToken.
     */
    @GET("api/authservices/v1.0/users")
    fun getUserInformation(@Query("authenticationToken") punchAccessToken: String): Call<UpdateUserResponseModel>

    @POST("api/ecomaccountservices-ihop/v2.0/updateuser")
    fun updateUserOKTA(@Body request: UpdateUserRequestModel): Call<UpdateUserResponseModel>

    @PUT("/api/accountservices/v1.0/accounts")
    fun updateUser(@Body request: HashMap<String, Any>): Call<UpdateUserResponseModel>

    /**
     * Uses the same accounts path and verb as updateUser, but with a typed body and a suspend
     * call.
     */
    @PUT("api/accountservices/v1.0/accounts")
    suspend fun changePassword(@Body request: ChangePasswordRequestModel): Response<ChangePasswordResponseModel>

    @POST("/api/authservices/v1.0/users/forgotPassword")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<ForgotPasswordResponse>
}
