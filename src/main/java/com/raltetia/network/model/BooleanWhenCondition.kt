package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Condition for a value to be true or false.
 */
@Serializable
public enum class BooleanWhenCondition(
    public val string: String
) {
    /**
     * The value must be true.
     */
    @SerialName("is-true")
    IsTrue("is-true"),

    /**
     * The value must be false.
     */
    @SerialName("is-false")
    IsFalse("is-false");
}
