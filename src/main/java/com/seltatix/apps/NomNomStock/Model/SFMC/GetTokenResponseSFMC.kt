package com.seltatix.apps.NomNomStock.Model.SFMC

import jc.c_2

/**
 * Fields follow the OAuth 2.0 token response; expires_in counts seconds.
 */
data class GetTokenResponseSFMC(

  @c_2("token_type")
  var tokenType: String,

  @c_2("expires_in")
  var expiresIn: Int,

  @c_2("access_token")
  var accessToken: String,

  @c_2("scope")
  var scope: String

)
