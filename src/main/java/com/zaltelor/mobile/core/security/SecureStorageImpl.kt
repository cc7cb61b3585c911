/*
 * Encrypts on put and decrypts on get through the TextCipher, so the KeyValueStore holds only
 * cipher text; contains and remove use the store alone.
 */
package com.zaltelor.mobile.core.security

import com.zaltelor.mobile.core.utils.KeyValueStore

/**
 * Keeps each value encrypted by [cipher] in [store] under the caller's key.
 */
class SecureStorageImpl(
    private val cipher: TextCipher,
    private val store: KeyValueStore
) : SecureStorage {

    override fun contains(key: String): Boolean = store.contains(key)

    override fun get(key: String): String? = store.getString(key)?.let { cipher.decrypt(it) }

    override fun put(key: String, value: String) {
        store.putString(key, cipher.encrypt(value))
    }

    override fun remove(key: String) {
        store.remove(key)
    }
}
