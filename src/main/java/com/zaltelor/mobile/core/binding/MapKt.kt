/*
 * Map helpers that drop entries whose value is null, and copy a String-keyed map into a Bundle by
 * each value's runtime type.
 */
package com.zaltelor.mobile.core.binding

import android.os.Bundle

fun <K, V : Any> Map<K, V?>.filterNullValues(): Map<K, V> =
    mapNotNull { entry -> entry.value?.let { entry.key to it } }.toMap()

fun <V> Map<String, V>.toBundle(): Bundle = Bundle().apply {
    this@toBundle.forEach {
        val key = it.key
        val value = it.value
        // Values of unlisted types, such as Boolean or null, are skipped silently. A String is a
        // CharSequence, so it is stored with putCharSequence.
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Char -> putChar(key, value)
            is CharArray -> putCharArray(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Float -> putFloat(key, value)
            is FloatArray -> putFloatArray(key, value)
            is Short -> putShort(key, value)
            is ShortArray -> putShortArray(key, value)
            is String -> putString(key, value)
        }
    }
}
