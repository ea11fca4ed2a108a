/*
 * Translates order event types between the SDK enum and the API enum, case for case in each
 * direction, so a round trip returns the starting value.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.api.model.OrderEventType as ApiOrderEventType

fun OrderEventType.toApiOrderEventType(): ApiOrderEventType {
    // Both when expressions list every case with no else, so a new value in either enum fails
    // compilation until it is mapped here.
    return when(this) {
        OrderEventType.LOCATION_UPDATE ->   ApiOrderEventType.locationUpdate
        OrderEventType.STATE_CHANGE ->      ApiOrderEventType.stateChange
        OrderEventType.PERMISSION_UPDATE -> ApiOrderEventType.permissionUpdate
        OrderEventType.CUSTOMER_RATING ->   ApiOrderEventType.customerRating
    }
}

fun ApiOrderEventType.toOrderEventType(): OrderEventType {
    return when(this) {
        ApiOrderEventType.locationUpdate ->     OrderEventType.LOCATION_UPDATE
        ApiOrderEventType.stateChange ->        OrderEventType.STATE_CHANGE
        ApiOrderEventType.permissionUpdate ->   OrderEventType.PERMISSION_UPDATE
        ApiOrderEventType.customerRating ->     OrderEventType.CUSTOMER_RATING
    }
}
