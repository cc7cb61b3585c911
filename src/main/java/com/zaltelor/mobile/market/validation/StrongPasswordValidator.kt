/*
 * Needs 8 to 50 characters with a lowercase letter, an uppercase letter and a digit: Password1
 * passes, password1 fails.
 */
package com.zaltelor.mobile.market.validation

class StrongPasswordValidator : PasswordValidator {
    override val regex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,50}$")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int = StrongPasswordPatterns.pattern.hashCode()
}
