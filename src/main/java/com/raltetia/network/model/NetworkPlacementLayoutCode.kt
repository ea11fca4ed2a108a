/*
 * Lists the layouts a placement may name, each decoded only from the exact string in its
 * SerialName.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NetworkPlacementLayoutCode {
    /**
     * The wire value spells "Lightbox" in lower case, unlike the constant name.
     */
    @SerialName(value = "MobileSdk.LightboxLayout")
    LightBoxLayout,

    @SerialName(value = "MobileSdk.EmbeddedLayout")
    EmbeddedLayout,

    @SerialName(value = "MobileSdk.OverlayLayout")
    OverlayLayout,

    @SerialName(value = "MobileSdk.BottomSheetLayout")
    BottomSheetLayout,
}
