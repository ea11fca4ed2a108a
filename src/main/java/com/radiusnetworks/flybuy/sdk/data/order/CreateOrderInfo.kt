/*
 * Turns the SDK's order-creation input into the API request body, taking the customer token always
 * from FlyBuyApi, falling back to its push token, and setting the opportunistic flag from the
 * deferred location tracking option.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.CreateOrderRequestData
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.room.domain.toApiString

fun CreateOrderInfo.toApiCreateOrderData() : CreateOrderRequestData {
    // this.state is passed by position, so it only compiles while state is the parameter right
    // after pickupTime.
    return CreateOrderRequestData(
        siteIdentifier = this.siteID,
        customerName = this.name,
        customerToken = FlyBuyApi.customerApiToken,
        carType = this.carType,
        vehicleColor = this.carColor,
        licensePlate = this.licensePlate,
        phoneNumber = this.phone,
        partnerIdentifier = this.partnerIdentifier,
        pushToken = this.pushToken ?: FlyBuyApi.pushToken,
        pickupTime = this.pickupWindow.toApiString(),
        this.state,
        pickupType = pickupType,
        opportunistic = FlyBuyCore.configOptions.deferredLocationTrackingEnabled,
        spotIdentifier = spotIdentifier,
    )
}
