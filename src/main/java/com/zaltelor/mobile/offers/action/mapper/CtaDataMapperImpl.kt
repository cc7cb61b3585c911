package com.zaltelor.mobile.offers.action.mapper

import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto

class CtaDataMapperImpl : CtaDataMapper {
    override fun mapToCtaData(dto: CtaDto): CtaData {
        // Field-for-field copy with no defaults or validation, so any value the DTO carries passes
        // through unchanged.
        return CtaData(
            ctaType = dto.ctaType,
            title = dto.title,
            url = dto.url
        )
    }
}
