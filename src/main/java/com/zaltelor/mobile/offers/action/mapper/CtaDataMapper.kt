/*
 * Contract for turning a possibly null CTA transfer object into a CtaData that is never null.
 */
package com.zaltelor.mobile.offers.action.mapper

import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto

interface CtaDataMapper {
    fun mapToCtaData(dto: CtaDto?): CtaData
}
