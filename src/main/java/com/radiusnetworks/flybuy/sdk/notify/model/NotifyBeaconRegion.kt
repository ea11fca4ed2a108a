package com.radiusnetworks.flybuy.sdk.notify.model

import java.util.UUID

/**
 * Represents an iBeacon region being monitored for FlyBuy Notify campaign triggers.
 */
data class NotifyBeaconRegion internal constructor(
  val campaignId: Int,
  val uuid: UUID,
  val major: Int?,
  val minor: Int? = null
)
