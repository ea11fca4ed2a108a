/*
 * Thin typed wrapper over one private SharedPreferences file named by PREFS_NAME, opened again on
 * each call; reads fall back to defaults and writes go through apply.
 */
package com.raltetia.core.utilities

import android.app.Activity
import android.content.Context

internal class PreferenceUtil(private val context: Context) {

    /**
     * A missing key returns defaultValue, which is 0 unless given.
     */
    fun getLong(key: String, defaultValue: Long = 0): Long = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String? = null): String? = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .getString(key, defaultValue)

    /**
     * A null result becomes an empty set, so callers never receive null.
     */
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .getStringSet(key, defaultValue) ?: emptySet()

    /**
     * apply writes to disk asynchronously but updates the in-memory values at once, so a following
     * read of this file sees the change.
     */
    fun removeKey(key: String) = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .edit()
        .remove(key)
        .apply()

    fun saveLong(key: String, value: Long) = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .edit()
        .putLong(key, value)
        .apply()

    fun saveString(key: String, value: String) = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .edit()
        .putString(key, value)
        .apply()

    fun saveStringSet(key: String, value: Set<String>) = context
        .getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        .edit()
        .putStringSet(key, value)
        .apply()

    companion object {
        private const val PREFS_NAME = "com.raltetia.roktsdk"
    }
}
