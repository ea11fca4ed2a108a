package com.salesforce.marketingcloud.pushmodels

/**
 * The private constructor means this is never instantiated; use the companion function.
 */
abstract class MessageUtils private constructor() {
    companion object {
        /**
         * Returns true if the message is valid, false otherwise.
         *
         * If the message has no end-date, it is considered valid. Otherwise, the message is considered valid if the end-date is not in the past.
         *
         * @param message the message to check
         * @return true if the message is valid, false otherwise
         */
        @Suppress("unused")
        fun isMessageValid(message: Message): Boolean {
            val endDateUtc = message.endDateUtc
            // Valid through the exact end millisecond: an end time equal to now still returns
            // true.
            return endDateUtc == null || endDateUtc.time >= System.currentTimeMillis()
        }
    }
}
