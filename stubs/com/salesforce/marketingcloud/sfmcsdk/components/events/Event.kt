package com.salesforce.marketingcloud.sfmcsdk.components.events

/**
 * Stand-in for the SDK's event contract: who produced an event and which kind of data it is.
 */
interface Event {
    enum class Producer { SFMC_SDK, PUSH_FEATURE_MODULE, MOBILE_APP_MESSAGING }

    enum class Category { ENGAGEMENT, BILLING, IDENTITY, SYSTEM }
}
