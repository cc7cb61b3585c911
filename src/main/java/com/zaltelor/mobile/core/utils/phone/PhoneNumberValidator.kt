/*
 * Abstraction for deciding whether a phone number text is valid.
 */
package com.zaltelor.mobile.core.utils.phone

interface PhoneNumberValidator {
    fun isValid(phoneNumber: CharSequence): Boolean
}
