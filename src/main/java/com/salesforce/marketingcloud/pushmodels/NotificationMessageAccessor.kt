package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.InvalidJsonException
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.exceptions.UnsupportedWidgetException

/**
 * This class provides access to the fromPushData method and the setter of the notificationId field in the NotificationMessage
 * class. These are internal APIs and are not meant to be called by customers.
 */
class NotificationMessageAccessor {
    /**
     * JvmStatic exposes these to Java as static methods, with no Companion reference needed.
     */
    companion object {

        /**
         * Creates a new NotificationMessage instance from a map of push data. This is an internal API and is not meant to be called
         * by customers.
         */
        @JvmStatic
        @Throws(InvalidJsonException::class, MissingFieldException::class, UnsupportedWidgetException::class)
        fun fromPushData(data: Map<String, String>): NotificationMessage {
            // @Throws makes these exceptions checked for Java callers; Kotlin callers get no such
            // check.
            return NotificationMessage.fromPushData(data)
        }

        /**
         * Setter for the notificationId field in the NotificationMessage. This is an internal API and is not meant to be called
         * by customers.
         */
        @JvmStatic
        fun notificationId(message: NotificationMessage, id: Int) {
            // Mutates the message in place; events built from it hold this same instance.
            message.notificationId = id
        }
    }
}
