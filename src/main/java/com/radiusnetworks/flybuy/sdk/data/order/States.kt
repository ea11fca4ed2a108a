/*
 * Builds the SDK's States from an optional API pickup-states model, filling gaps from defaults.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.api.model.PickupStates
import com.radiusnetworks.flybuy.sdk.data.defaults.DEFAULT_PICKUP_STATES

/**
 * A null receiver takes all six lists from DEFAULT_PICKUP_STATES, while a model lacking only
 * customer keeps its other five.
 */
fun PickupStates?.toStates(): States = States(
    this?.order?.toList() ?: DEFAULT_PICKUP_STATES.order.toList(),
    this?.customer?.toList() ?: DEFAULT_PICKUP_STATES.customer.toList(),
    this?.orderOpen?.toList() ?: DEFAULT_PICKUP_STATES.orderOpen.toList(),
    this?.customerOpen?.toList() ?: DEFAULT_PICKUP_STATES.customerOpen.toList(),
    this?.orderDeferred?.toList() ?: DEFAULT_PICKUP_STATES.orderDeferred.toList(),
    this?.customerDeferred?.toList() ?: DEFAULT_PICKUP_STATES.customerDeferred.toList()
)
