/*
 * Keeps per-module feature overrides as the strings ENABLED or DISABLED in one named secure
 * preferences store. Each key embeds the module application id, so modules sharing the store keep
 * separate entries. Writes, removals and reads of an instance go through its lock.
 * isFeatureEnabled lets a valid stored override win and otherwise falls back to the caller's
 * configuration value.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.toggles

import android.content.SharedPreferences
import androidx.core.content.edit

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.storage.ComponentStorageManager

internal class RuntimeToggleManagerImpl(
    private val storageManager: ComponentStorageManager,
    override val moduleApplicationId: String,
) : RuntimeToggleManager {
    
    /**
     * The lock belongs to this instance, so it only orders calls made through the same object.
     */
    private val lock = Any()
    
    private companion object {
        private const val PREFS_NAME = "runtime_toggles"
        private const val KEY_PREFIX = "RuntimeToggle_"
        private const val MODULE_SEPARATOR = "_"
    }
    
    /**
     * Get the secure preferences instance for runtime toggles.
     */
    private val preferences: SharedPreferences by lazy {
        // Fetched on first use, not when the manager is built.
        storageManager.getSecurePrefs(PREFS_NAME)
    }
    
    /**
     * Generate a storage key for a feature with module isolation.
     */
    private fun getKeyForFeature(toggleName: String): String {
        // For example, module id push and toggle inbox give the key RuntimeToggle_push_inbox.
        return "$KEY_PREFIX$moduleApplicationId$MODULE_SEPARATOR$toggleName"
    }
    
    override fun enableFeature(toggleName: String) {
        synchronized(lock) {
            // edit applies the change in memory at once and writes it to disk in the background.
            preferences.edit {
                putString(getKeyForFeature(toggleName), "ENABLED")
            }
        }
    }
    
    override fun disableFeature(toggleName: String) {
        synchronized(lock) {
            preferences.edit {
                putString(getKeyForFeature(toggleName), "DISABLED")
            }
        }
    }
    
    override fun clearFeatureToggle(toggleName: String) {
        synchronized(lock) {
            preferences.edit {
                // Removing the key makes getFeatureState report UNKNOWN, so isFeatureEnabled falls
                // back to the configuration value.
                remove(getKeyForFeature(toggleName))
            }
        }
    }
    
    override fun getFeatureState(toggleName: String): ToggleState {
        synchronized(lock) {
            val stateString = preferences.getString(getKeyForFeature(toggleName), null)
            return if (stateString != null) {
                try {
                    // valueOf needs an exact, case-sensitive constant name; any other stored text
                    // is logged and treated as UNKNOWN.
                    ToggleState.valueOf(stateString)
                } catch (exception: IllegalArgumentException) {
                    SdkLogger.Unified.e("RuntimeToggleManager") { "Invalid stored state for toggle $toggleName" }
                    ToggleState.UNKNOWN
                }
            } else {
                ToggleState.UNKNOWN
            }
        }
    }
    
    /**
     * For example, a stored DISABLED with configurationEnabled true returns false, while an absent
     * or unreadable entry returns configurationEnabled unchanged.
     */
    override fun isFeatureEnabled(toggleName: String, configurationEnabled: Boolean): Boolean {
        return when (getFeatureState(toggleName)) {
            ToggleState.ENABLED -> true
            ToggleState.DISABLED -> false
            ToggleState.UNKNOWN -> configurationEnabled
        }
    }
}
