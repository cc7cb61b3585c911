package com.zaltelor.mobile.market.validation

import java.util.regex.Pattern

/**
 * Keeps the compiled length-only pattern shared by LengthPasswordValidator.hashCode.
 */
object PasswordPatterns {
    val pattern: Pattern = Pattern.compile("^.{8,50}$")
}

/**
 * Keeps the compiled strong pattern shared by StrongPasswordValidator.hashCode.
 */
object StrongPasswordPatterns {
    val pattern: Pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,50}$")
}
