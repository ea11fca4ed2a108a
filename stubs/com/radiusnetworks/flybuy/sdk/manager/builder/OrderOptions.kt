// Stand-in for the pickup SDK's order options builder (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.manager.builder

import com.radiusnetworks.flybuy.sdk.data.room.domain.PickupWindow
import org.threeten.bp.Instant

/**
 * Options of a new order.
 */
class OrderOptions private constructor(
    val customerName: String,
    val customerPhone: String?,
    val customerCarColor: String?,
    val customerCarType: String?,
    val partnerIdentifier: String?,
    val pickupWindow: PickupWindow,
    val pickupType: String?
) {
    /**
     * Builds options; the window defaults to now.
     */
    class Builder(private val customerName: String) {
        private var customerPhone: String? = null
        private var customerCarColor: String? = null
        private var customerCarType: String? = null
        private var partnerIdentifier: String? = null
        private var pickupWindow: PickupWindow? = null
        private var pickupType: String? = null

        fun setCustomerPhone(value: String?) = apply { customerPhone = value }
        fun setCustomerCarColor(value: String?) = apply { customerCarColor = value }
        fun setCustomerCarType(value: String?) = apply { customerCarType = value }
        fun setPartnerIdentifier(value: String?) = apply { partnerIdentifier = value }
        fun setPickupWindow(value: PickupWindow) = apply { pickupWindow = value }
        fun setPickupType(value: String?) = apply { pickupType = value }
        fun build() = OrderOptions(
            customerName, customerPhone, customerCarColor, customerCarType, partnerIdentifier,
            pickupWindow ?: PickupWindow(Instant.now()), pickupType
        )
    }
}
