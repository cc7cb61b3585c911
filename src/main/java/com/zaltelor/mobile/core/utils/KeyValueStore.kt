/*
 * Contract for storing and reading strings, ints, booleans and string sets by key. Most getters
 * take a default for absent keys. getString has none and may return null.
 */
package com.zaltelor.mobile.core.utils

interface KeyValueStore {
    fun contains(key: String): Boolean

    fun putString(key: String, value: String?)
    fun putInt(key: String, value: Int)
    fun putBoolean(key: String, value: Boolean)
    fun putStringSet(key: String, value: Set<String>?)

    fun getStringOrDefault(key: String, default: String): String
    fun getString(key: String): String?
    fun getInt(key: String, default: Int): Int
    fun getBoolean(key: String, default: Boolean = false): Boolean
    fun getStringSet(key :String, default: Set<String>): Set<String>?

    fun remove(key: String)
}
