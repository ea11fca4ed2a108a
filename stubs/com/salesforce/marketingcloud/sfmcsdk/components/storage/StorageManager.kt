package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.content.SharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager

/** Stand-in for the SDK's per-component preferences. */
interface ComponentStorageManager {
    fun getSecurePrefs(name: String): SharedPreferences
}

/**
 * Stand-in for the SDK's storage base: preferences named by package and registration id, so each
 * install keeps its own.
 */
abstract class StorageManager(
    protected val context: Context,
    protected val packageName: String,
    protected val registrationIdManager: RegistrationIdManager
) : ComponentStorageManager {
    abstract val encryptionManager: EncryptionManager

    override fun getSecurePrefs(name: String): SharedPreferences =
        context.getSharedPreferences("${packageName}_${registrationIdManager.registrationId}_$name", Context.MODE_PRIVATE)
}
