/*
 * Holds one country's display name and calling code as plain strings.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.data

data class CountryCallingCodeData(val name: String, val code: String)
