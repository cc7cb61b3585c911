/*
 * Parses a nullable date string by pattern, and null input or any parse failure gives null.
 */
package com.zaltelor.mobile.profile.domain.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun mapStringToDate(date: String?, format: String) =
    try {
        date?.let { SimpleDateFormat(format, Locale.ENGLISH).parse(it) }
    } catch (e: Exception) {
        null
    }
