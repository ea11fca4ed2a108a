package com.seltatix.apps.NomNomStock.Model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the ordering service's get-or-create user call; only the user's auth token is kept.
 */
data class GetOloTokenResponse(
        @SerializedName("authtoken") var authtoken: String?
)
