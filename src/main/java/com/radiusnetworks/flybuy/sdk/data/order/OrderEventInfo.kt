/*
 * Maps a recorded order event onto the API request body, converting its event type, beacons and
 * location permission to API types and its location time to a string; other fields pass through,
 * with rating value and comments renamed customerRating and customerFeedback.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.sdk.data.beacons.toApiBeacon
import com.radiusnetworks.flybuy.sdk.data.location.toApiLocationPermissionState

@ExperimentalUnsignedTypes
fun OrderEventInfo.toApiOrderEvent(): OrderEventRequestData {
    // Null beacons, permission or locationAt stay null; state is passed by position, so it must
    // remain the parameter right after locationPermission.
    return OrderEventRequestData(
        orderId =           this.orderId,
        eventType =         this.eventType.toApiOrderEventType(),
        longitude =         this.longitude,
        latitude =          this.latitude,
        accuracy =          this.accuracy,
        speed =             this.speed,
        etaSeconds =        this.etaSeconds,
        customerState =     this.customerState,
        beacons =           this.beacons?.map { beacon -> beacon.toApiBeacon() },
        locationPermission =this.locationPermission?.toApiLocationPermissionState(),
                            this.state,
        customerRating =    this.customerRatingValue,
        customerFeedback =  this.customerRatingComments,
        spotIdentifier =    this.spotIdentifier,
        possibleWrongSiteId =this.possibleWrongSiteId,
        etaSource =         this.etaSource,
        locationAt =        this.locationAt?.toString()
    )
}
