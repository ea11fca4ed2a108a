package com.salesforce.marketingcloud.pushmodels.exceptions

/** Stand-in for the push module's parse failures. */
open class PushException(message: String) : Exception(message)

/** The push data held JSON that does not parse. */
class InvalidJsonException(message: String) : PushException(message)

/** The push data lacks a field every message needs. */
class MissingFieldException(message: String) : PushException(message)

/** The push asks for a display style this module does not have. */
class UnsupportedWidgetException(message: String) : PushException(message)
