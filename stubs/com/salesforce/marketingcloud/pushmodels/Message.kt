package com.salesforce.marketingcloud.pushmodels

import java.util.Date

/** Stand-in for the push module's message with an optional end date. */
open class Message(val id: String, val endDateUtc: Date? = null)
