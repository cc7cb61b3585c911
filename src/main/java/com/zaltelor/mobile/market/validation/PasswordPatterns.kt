package com.zaltelor.mobile.market.validation

import java.util.regex.Pattern

/**
 * Keeps the compiled length-only pattern shared by LengthPasswordValidator.hashCode.
 */
object PasswordPatterns {
    val pattern: Pattern = Pattern.compile("^.{8,50}$")
}
