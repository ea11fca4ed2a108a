/*
 * Serializable enum of equality conditions; each constant's serial name equals its string
 * property, so both give the same text.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class EqualityWhenCondition(val string: String) {
    @SerialName("is") Is("is"),
    @SerialName("is-not") IsNot("is-not")
}
