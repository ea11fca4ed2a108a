package com.radiusnetworks.flybuy.sdk.data.common

// Maps the error code to the enum constant with that ordinal.
inline fun <reified T : Enum<T>> GenericSdkError<T>.errorType(): T =
    enumValues<T>()[this.code]
