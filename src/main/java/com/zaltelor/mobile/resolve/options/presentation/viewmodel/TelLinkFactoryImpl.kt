/*
 * Checks the number with the validator, throwing for invalid input, and otherwise returns it
 * unchanged behind a tel: prefix, so a valid number N becomes tel:N.
 */
package com.zaltelor.mobile.resolve.options.presentation.viewmodel

import com.zaltelor.mobile.core.utils.phone.PhoneNumberValidator

internal class TelLinkFactoryImpl(private val phoneNumberValidator: PhoneNumberValidator) : TelLinkFactory {

    override fun toTelLink(number: String): String {
        if (!phoneNumberValidator.isValid(number)) {
            throw IllegalArgumentException("$number is not a valid phone number")
        }
        return "tel:$number"
    }
}
