/*
 * A single-method interface that turns a details response DTO into DetailsData or null, and can be
 * implemented by a lambda.
 */
package com.zaltelor.mobile.partner.data.mapper

import com.zaltelor.mobile.content.model.DetailsData
import com.zaltelor.mobile.offers.dto.DetailsResponseDto

fun interface ProductConverter {
    fun map(response: DetailsResponseDto): DetailsData?
}
