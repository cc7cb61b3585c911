/*
 * Converts the ineligible-offers DTO into IneligibleOffersListData, handing each category to
 * ResultsDataMapper and the optional CTA to CtaDataMapper.
 */
package com.zaltelor.mobile.offers.ineligible.mapping

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData
import com.zaltelor.mobile.offers.ineligible.dto.IneligibleOffersListDto
import com.zaltelor.mobile.offers.api.results.domain.mapper.ResultsDataMapper

class IneligibleOffersDataMapper(
    private val resultsDataMapper: ResultsDataMapper,
    private val ctaDataMapper: CtaDataMapper
) : IneligibleOffersMapper {

    /**
     * title, description and screenTitle must be present, because a null in any of them throws
     * NullPointerException through !!. A missing cta yields null, and the categories keep their
     * list order.
     */
    override fun mapToDomain(dto: IneligibleOffersListDto): IneligibleOffersListData {
        return IneligibleOffersListData(
            dto.title!!,
            dto.description!!,
            dto.screenTitle!!,
            dto.results.map(resultsDataMapper::getCategoryData),
            dto.cta?.let(ctaDataMapper::mapToCtaData)
        )
    }
}
