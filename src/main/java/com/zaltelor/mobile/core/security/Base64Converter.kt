/*
 * Converts bytes to and from single-line Base64 text, so cipher text can be kept in string storage
 * unchanged.
 */
package com.zaltelor.mobile.core.security

import android.util.Base64

/**
 * Base64 without line breaks, for keeping binary data in string storage.
 */
class Base64Converter {

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** Throws IllegalArgumentException when [text] is not valid Base64. */
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
