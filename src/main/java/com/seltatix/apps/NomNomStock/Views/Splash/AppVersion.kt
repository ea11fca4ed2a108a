package com.seltatix.apps.NomNomStock.Views.Splash

import jc.c_2

/**
 * Latest and minimum versions stay raw strings; nothing here checks their format or their order.
 */
data class AppVersion(
    @c_2("latestVersion") val latestVersion: String,
    @c_2("latestVersionMessage") val latestVersionMessage: String,
    @c_2("minimumVersion") val minimumVersion: String,
    @c_2("minimumVersionMessage") val minimumVersionMessage: String
)
