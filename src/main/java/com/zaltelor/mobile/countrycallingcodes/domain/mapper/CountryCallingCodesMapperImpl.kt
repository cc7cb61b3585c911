/*
 * Converts calling code transfer objects into domain data, turning every null into an empty list
 * or string. Items keep their source order, and the view model uses that order as each country's
 * position.
 */
package com.zaltelor.mobile.countrycallingcodes.domain.mapper

import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodeData
import com.zaltelor.mobile.countrycallingcodes.domain.data.CountryCallingCodesData
import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodeDto
import com.zaltelor.mobile.countrycodes.dto.CountryCallingCodesDto

class CountryCallingCodesMapperImpl : CountryCallingCodesMapper {

  override fun dtoToCountryList(dto: CountryCallingCodesDto): CountryCallingCodesData {
    return CountryCallingCodesData(
      dto.items.orEmpty().map { dtoToCountryCodeData(it) },
      dto.default.orEmpty()
    )
  }

  fun dtoToCountryCodeData(dto: CountryCallingCodeDto): CountryCallingCodeData {
    return CountryCallingCodeData(dto.name.orEmpty(), dto.cc.orEmpty())
  }
}
