package com.radiusnetworks.flybuy.sdk.notify.model

/**
 * Represents the content of a campaign's notification shown to customers.
 *
 * @property title The notification title displayed to the customer.
 * @property body The notification body/message displayed to the customer.
 */
data class ContentNotification internal constructor(val title: String, val body: String)
