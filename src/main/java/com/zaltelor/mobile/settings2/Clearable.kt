/*
 * Declares a single clear() operation with no arguments or result.
 */
package com.zaltelor.mobile.settings2

interface Clearable {
    fun clear()
}
