/*
 * Gson fills these fields from the snake_case keys of a token response, such as access_token and
 * expires_in.
 */
package com.seltatix.apps.NomNomStock.Model.SFMC

import com.google.gson.annotations.SerializedName
data class GetTokenResponseSFMC(

  @SerializedName("token_type")
  var tokenType: String,

  @SerializedName("expires_in")
  var expiresIn: Int,

  @SerializedName("access_token")
  var accessToken: String,

  @SerializedName("scope")
  var scope: String

)
