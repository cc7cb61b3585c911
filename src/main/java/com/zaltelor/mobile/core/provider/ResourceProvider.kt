/*
 * Looks up Android resources by id: strings, string arrays, integers, dimensions as floats,
 * formatted strings and plurals.
 */
package com.zaltelor.mobile.core.provider

import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes id: Int): String
    fun getStringArray(@ArrayRes id: Int): Array<String>
    fun getInt(@IntegerRes id: Int): Int

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String

    /**
     * quantity picks the plural form, and args fill its placeholders.
     */
    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String
    fun getFloat(@DimenRes id: Int): Float
}
