/*
 * Accepts any 8 to 50 characters. All instances are equal to one another and share one hash code.
 */
package com.zaltelor.mobile.market.validation

class LengthPasswordValidator : PasswordValidator {
    override val regex: Regex = Regex("^.{8,50}$")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int = PasswordPatterns.pattern.hashCode()
}
