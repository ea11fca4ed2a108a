package com.raltetia.data.impl.repository

import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.network.model.event.NetworkEventRequest
import java.security.MessageDigest

/**
 * SHA-256 of the fields joined without separators, written as 64 lowercase hex digits; each byte
 * gives two digits, e.g. 10 becomes "0a".
 */
fun EventRequestModel.getHashString(): String {
    val concatenatedString = "$sessionId$eventType$parentGuid$token$pageInstanceGuid$objectDataModel$attributes"
    return MessageDigest
        .getInstance("SHA-256")
        .digest(concatenatedString.toByteArray())
        .joinToString("") { "%02x".format(it) }
}

// Network Model Equivalent
fun NetworkEventRequest.getHashString(): String {
    // Uses the same field order as the EventRequestModel version.
    val concatenatedString = "$sessionId${eventType}$parentGuid$token$pageInstanceGuid${objectData}$attributes"
    return MessageDigest
        .getInstance("SHA-256")
        .digest(concatenatedString.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
