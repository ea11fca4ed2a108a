package com.salesforce.marketingcloud.sfmcsdk.components.session

import java.util.UUID

/** Stand-in for the SDK's session tracker: one id for each run of the app. */
class SessionManager {
    val sessionId: String = UUID.randomUUID().toString()
}
