/*
 * Provides a constructor-like factory that returns the APIService-backed ResetPasswordRepo
 * implementation.
 */
@file:JvmName("ResetPasswordRepoKt")

package com.seltatix.apps.NomNomStock.Views.LogIn

import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService

fun ResetPasswordRepo(postAuthServiceApi: APIService): ResetPasswordRepo = ResetPasswordRepoImpl(postAuthServiceApi)
