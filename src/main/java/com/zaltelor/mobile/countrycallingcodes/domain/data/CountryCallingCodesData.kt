/*
 * Groups the list of country calling codes with a default code string.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.data

data class CountryCallingCodesData(
  val items: List<CountryCallingCodeData>,
  val default: String
)
