/*
 * Checks phone numbers with PhoneNumberUtil: text that fails to parse is invalid, and otherwise
 * the library's validity check decides.
 */
package com.zaltelor.mobile.core.utils.phone

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class LibPhoneNumberValidator(private val phoneNumberUtil: PhoneNumberUtil) : PhoneNumberValidator {
    override fun isValid(phoneNumber: CharSequence): Boolean {
        val parsedNumber = try {
            // With no default region, only numbers in international form with a leading plus
            // parse; others throw, which yields false.
            phoneNumberUtil.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            return false
        }

        return phoneNumberUtil.isValidNumber(parsedNumber)
    }
}
