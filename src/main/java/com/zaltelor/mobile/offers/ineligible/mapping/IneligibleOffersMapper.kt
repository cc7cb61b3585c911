/*
 * Contract for turning an IneligibleOffersListDto into IneligibleOffersListData, implemented here
 * by IneligibleOffersDataMapper.
 */
package com.zaltelor.mobile.offers.ineligible.mapping

import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData
import com.zaltelor.mobile.offers.ineligible.dto.IneligibleOffersListDto

interface IneligibleOffersMapper {
    fun mapToDomain(ineligibleListDto: IneligibleOffersListDto): IneligibleOffersListData
}
