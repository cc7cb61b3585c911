/*
 * toString returns exactly the wrapped string, while data-class equality compares that same
 * string.
 */
package com.zaltelor.mobile.core.csapi.interceptors.rx

data class CSRxAnalyticsTag(private val tag: String) {
    override fun toString() = tag
}
