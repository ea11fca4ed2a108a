package com.radiusnetworks.flybuy.sdk.notify.model

/**
 * Represents the content of a notification sent to customers as part of a campaign.
 *
 * @property notification The notification content to be displayed to the customer.
 * @property deepLinkUrl Optional URL to a specific app screen or external resource.
 * @property metadata Additional key-value pairs for custom data.
 */
data class CampaignContent internal constructor(
  val notification: ContentNotification,
  val deepLinkUrl: String?,
  val metadata: Map<*, *>?
) {
  /**
   * The empty companion lets extension functions be declared on CampaignContent.Companion, for
   * example factory helpers.
   */
  companion object
}
