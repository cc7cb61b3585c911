/*
 * Gives each market's password rule as a single regular expression.
 */
package com.zaltelor.mobile.market.validation

interface PasswordValidator {
    val regex: Regex
}
