package com.zaltelor.mobile.core.security

/**
 * Turns text into a storable encrypted string and back.
 */
interface TextCipher {

    /** Throws when the text cannot be encrypted. */
    fun encrypt(plainText: String): String

    /** Null when [encrypted] cannot be decrypted, e.g. it is damaged or its key is gone. */
    fun decrypt(encrypted: String): String?
}
