/*
 * Stores and reads typed values under string keys through Android SharedPreferences, using either
 * an instance passed in or one opened by name in private mode. Each put or remove runs in its own
 * edit block, which by default applies the change asynchronously, so a read right after a write
 * already sees the new value in memory.
 */
package com.zaltelor.mobile.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceStore(
    private val sharedPreferences: SharedPreferences
) : KeyValueStore {

    /**
     * Opens the named file with MODE_PRIVATE, so only this app can read it.
     */
    constructor(sharedPreferencesName: String, context: Context) : this(
        context.getSharedPreferences(
            sharedPreferencesName, Context.MODE_PRIVATE
        )
    )

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(key, value) }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit { putInt(key, value) }
    }

    override fun getInt(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    /**
     * A null value removes the key instead of storing null.
     */
    override fun putString(key: String, value: String?) {
        sharedPreferences.edit { putString(key, value) }
    }

    override fun getString(key: String): String? =
        sharedPreferences.getString(key, null)

    /**
     * Falls back to defaultValue again if the lookup still yields null.
     */
    override fun getStringOrDefault(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun putStringSet(key: String, value: Set<String>?) {
        sharedPreferences.edit { putStringSet(key, value) }
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue

    override fun remove(key: String) {
        sharedPreferences.edit { remove(key) }
    }
}
