/*
 * Phone number kinds, with a parser from constant names.
 */
package com.zaltelor.mobile.profile.domain.verification

enum class PhoneNumberType {
    LAND_LINE, MOBILE, OTHER;

    companion object PhoneNumberTypeParser {

        /**
         * Matches exactly and case-sensitively, so "mobile" gives null; null or unknown names also
         * give null.
         */
        fun fromName(name: String?): PhoneNumberType? =
            values().firstOrNull { it.name == name }
    }
}
