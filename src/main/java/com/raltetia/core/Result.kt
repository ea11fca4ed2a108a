package com.raltetia.core

/**
 * A value or the exception that kept it from being produced.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
