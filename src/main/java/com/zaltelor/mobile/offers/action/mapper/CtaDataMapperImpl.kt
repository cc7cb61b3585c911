package com.zaltelor.mobile.offers.action.mapper

import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto

class CtaDataMapperImpl : CtaDataMapper {
    override fun mapToCtaData(dto: CtaDto?): CtaData {
        // Field-for-field copy with no validation: any value the DTO carries passes through
        // unchanged, and a field (or a whole CTA) the response left out becomes an empty string.
        return CtaData(
            ctaType = dto?.ctaType.orEmpty(),
            title = dto?.title.orEmpty(),
            url = dto?.url.orEmpty()
        )
    }
}
