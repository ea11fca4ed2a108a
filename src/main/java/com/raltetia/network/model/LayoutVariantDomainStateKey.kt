/*
 * Enumerates domain state keys; each entry's serial name matches its string value.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutVariantDomainStateKey(val string: String) {
    @SerialName("offerComplete") OfferComplete("offerComplete"),
}
