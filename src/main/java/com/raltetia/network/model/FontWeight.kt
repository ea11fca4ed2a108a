/*
 * Lists the nine numeric font weights as enum constants. Each constant's serial name and string
 * field hold the same digits, so encoding and decoding use the payload's text as it stands.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Font weights by their numeric names, from thin (100) to black (900).
 */
@Serializable
enum class FontWeight(val string: String) {
    /**
     * By default, a weight outside these nine, such as "350", fails to decode. A new weight needs
     * matching SerialName and string values.
     */
    @SerialName("100") W100("100"),
    @SerialName("200") W200("200"),
    @SerialName("300") W300("300"),
    @SerialName("400") W400("400"),
    @SerialName("500") W500("500"),
    @SerialName("600") W600("600"),
    @SerialName("700") W700("700"),
    @SerialName("800") W800("800"),
    @SerialName("900") W900("900")
}
