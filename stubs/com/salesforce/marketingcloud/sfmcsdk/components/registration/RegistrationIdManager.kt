package com.salesforce.marketingcloud.sfmcsdk.components.registration

import android.content.Context
import java.util.UUID

/**
 * Stand-in for the SDK's install id: a UUID made on first use and kept in the app's private
 * preferences, so the device keeps one registration id across runs.
 */
class RegistrationIdManager(context: Context, packageName: String) {
    val registrationId: String

    init {
        val prefs = context.getSharedPreferences("${packageName}_sfmc_registration", Context.MODE_PRIVATE)
        registrationId = prefs.getString(KEY, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }

    private companion object {
        const val KEY = "registration_id"
    }
}
