/*
 * Key-value access to strings kept encrypted. A value that no longer decrypts reads as null, while
 * contains still reports it as present.
 */
package com.zaltelor.mobile.core.security

/**
 * String values kept encrypted at rest, such as the refresh token.
 */
interface SecureStorage {

    /** True when a value is stored under [key], whether or not it can still be decrypted. */
    fun contains(key: String): Boolean

    /** The decrypted value, or null when nothing is stored or it can no longer be decrypted. */
    fun get(key: String): String?

    /** Encrypts and stores [value]; throws when it cannot be encrypted. */
    fun put(key: String, value: String)

    fun remove(key: String)
}
