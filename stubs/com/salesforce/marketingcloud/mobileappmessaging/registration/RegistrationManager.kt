package com.salesforce.marketingcloud.mobileappmessaging.registration

import org.json.JSONObject

/** Stand-in for the app-messaging module's registration contract. */
interface RegistrationManager {
    fun getDeviceId(): String
    fun registerForRegistrationEvents(listener: RegistrationEventListener)
    fun unregisterForRegistrationEvents(listener: RegistrationEventListener)

    /** Told the server's answer to each registration it accepted. */
    fun interface RegistrationEventListener {
        fun onRegistrationReceived(registration: JSONObject)
    }
}

/** The listener's short name, as the registration component uses it. */
typealias RegistrationEventListener = RegistrationManager.RegistrationEventListener
