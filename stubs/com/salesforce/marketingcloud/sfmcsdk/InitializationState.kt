package com.salesforce.marketingcloud.sfmcsdk

/** Stand-in for the SDK's start-up state. */
enum class InitializationState { NOT_INITIALIZED, INITIALIZING, READY, FAILED }
