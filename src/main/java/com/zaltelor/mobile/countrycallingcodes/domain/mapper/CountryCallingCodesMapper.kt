/*
 * Declares the conversion from the calling code transfer object into the domain model that the use
 * case returns.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.mapper

import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodesData
import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodesDto

interface CountryCallingCodesMapper {
  fun dtoToCountryList(dto: CountryCallingCodesDto): CountryCallingCodesData
}
