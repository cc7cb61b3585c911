/*
 * Contract for building an international number from a country prefix and a local number, and for
 * validating the pair.
 */
package com.zaltelor.mobile.core.utils

interface PhoneNumberFormatter {
    fun combine(countryPrefix: String?, phoneNumber: String?): String
    fun ensurePlusPrefix(countryPrefix: String?): String
    fun stripLeadingZero(phoneNumber: String?): String
    fun isValidNumber(countryPrefix: String, phoneNumber: String): Boolean
}
