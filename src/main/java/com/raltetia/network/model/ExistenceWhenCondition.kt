/*
 * Serializable enum of existence conditions, serialized as "exists" or "not-exists", the same text
 * its string property holds.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ExistenceWhenCondition(val string: String) {
    @SerialName("exists") Exists("exists"),
    @SerialName("not-exists") NotExists("not-exists")
}
