/*
 * Builds and checks international phone numbers. combine joins a prefix normalised to start with
 * '+' and a number with one leading zero removed: "44" and "07700900123" give "+447700900123".
 * Null parts become empty strings. isValidNumber delegates to libphonenumber, whose utility is
 * created lazily on first validation.
 */
package com.zaltelor.mobile.core.utils

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class PhoneNumberFormatterImpl(context: Context) : PhoneNumberFormatter {

    private val phoneUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    override fun combine(
        countryPrefix: String?,
        phoneNumber: String?,
    ): String {
        val formattedPrefix = ensurePlusPrefix(countryPrefix)
        val formattedNumber = stripLeadingZero(phoneNumber)

    return "$formattedPrefix$formattedNumber"
    }

    override fun ensurePlusPrefix(countryPrefix: String?): String =
        countryPrefix
            ?.run {
                when {
                    startsWith("+") -> this
                    else -> "+${this}"
                }
            }
            .orEmpty()

    override fun stripLeadingZero(phoneNumber: String?): String =
        phoneNumber
            ?.removePrefix("0")
            .orEmpty()

    override fun isValidNumber(countryPrefix: String, phoneNumber: String): Boolean {
        // Only '+' is stripped. An empty prefix, or one with any other non-digit, makes toInt
        // throw NumberFormatException.
        val code = countryPrefix.replace("+", "").toInt()
        val phoneNumberObject = Phonenumber.PhoneNumber().apply {
            setCountryCode(code)
            // The elvis returns false from isValidNumber when the number isn't a plain Long, such
            // as "0770 090" with a space.
            setNationalNumber(getNationalNumber(phoneNumber) ?: return false)
        }

        return phoneUtil.isValidNumber(phoneNumberObject)
    }

    private fun getNationalNumber(str: String): Long? {
        return try {
            java.lang.Long.parseLong(str)
        } catch (exception: Exception) {
            null
        }
    }
}
