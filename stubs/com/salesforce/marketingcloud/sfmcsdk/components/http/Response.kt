package com.salesforce.marketingcloud.sfmcsdk.components.http

/** Stand-in for the SDK's HTTP response: status code, body text and headers. */
class Response(
    val code: Int,
    val body: String?,
    val headers: Map<String, List<String>> = emptyMap()
) {
    val isSuccessful: Boolean
        get() = code in 200..299

    override fun toString() = "Response(code=$code)"
}
