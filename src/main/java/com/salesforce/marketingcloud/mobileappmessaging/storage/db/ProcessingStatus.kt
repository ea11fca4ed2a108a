package com.salesforce.marketingcloud.mobileappmessaging.storage.db

/**
 * value is the stored integer that fromValue matches, so existing numbers must not change.
 */
enum class ProcessingStatus(val value: Int) {

    /**
     * Default status for when the engagement is created
     **/
    PENDING(0),

    /**
     * Implies that the engagement is ready to be reported
     **/
    READY(1),

    /**
     * Implies that the engagement is in process of being reported to Salesforce Data and Analytics Cloud
     **/
    IN_FLIGHT(2),

    /**
     * Implies that an attempt to report the engagement to Salesforce Data and Analytics Cloud failed
     * and a retry is scheduled
     **/
    RETRY(3),

    /**
     * Implies that a failure to report the engagement to Salesforce Data and Analytics Cloud
     * because of rate limiting
     **/
    RATE_LIMITED(4),

    /**
     * Implies that a final failure to report the engagement to Salesforce Data and Analytics Cloud
     */
    FAILED_SERVER_ERROR(5),

    /**
     * Implies that a failure to report the engagement to Salesforce Data and Analytics Cloud
     * because of client error
     **/
    FAILED_BAD_REQUEST(6),

    /**
     * Implies that the engagement has been successfully
     * reported to the Salesforce Data and Analytics Cloud
     */
    SUCCESS(7);

    companion object {
        /**
         * Returns null for a stored integer with no entry, e.g. 8.
         */
        fun fromValue(value: Int): ProcessingStatus? = entries.find { it.value == value }
        /**
         * Unknown integers fall back to PENDING unless the caller passes another default, e.g. 9
         * gives PENDING.
         */
        fun fromValueOrDefault(value: Int, default: ProcessingStatus = PENDING): ProcessingStatus = fromValue(value) ?: default
    }
}
