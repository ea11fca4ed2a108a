package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

/** Stand-in for the inbox module's message: what the inbox screens list and open. */
data class InboxMessage(
    val id: String,
    val subject: String?,
    val inboxMessage: String?,
    val inboxSubtitle: String?,
    val startDateUtc: Date?,
    val endDateUtc: Date?,
    val read: Boolean,
    val deleted: Boolean
)
