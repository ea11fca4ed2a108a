package com.salesforce.marketingcloud.sfmcsdk.components.http

/**
 * Stand-in for the SDK's HTTP request: method, url, body, headers, a name for logging and rate
 * limits, and a rate limit in seconds (0 for none).
 */
class Request private constructor(
    val method: String,
    val url: String,
    val requestBody: String?,
    val headers: Map<String, String>,
    val name: String,
    val tag: String?,
    val rateLimit: Long
) {
    class Builder {
        private var method = "GET"
        private var url: String? = null
        private var requestBody: String? = null
        private val headers = linkedMapOf<String, String>()
        private var name = "Request"
        private var tag: String? = null
        private var rateLimit = 0L

        fun method(method: String) = apply { this.method = method }
        fun url(url: String) = apply { this.url = url }
        fun requestBody(body: String?) = apply { this.requestBody = body }
        fun name(name: String) = apply { this.name = name }
        fun tag(tag: String?) = apply { this.tag = tag }
        fun rateLimit(seconds: Long) = apply { this.rateLimit = seconds }
        fun addOrReplaceHeader(key: String, value: String) = apply { headers[key] = value }

        fun build() = Request(
            method,
            requireNotNull(url) { "url is required" },
            requestBody,
            headers.toMap(),
            name,
            tag,
            rateLimit
        )
    }
}
