/*
 * Contract for turning one PartnerInfoDto into PartnerInfoData.
 */
package com.zaltelor.mobile.partner.data.mapper

import com.zaltelor.mobile.content.model.PartnerInfoData
import com.zaltelor.mobile.offers.dto.PartnerInfoDto

interface PartnerInfoMapper {
    fun toPartnerInfo(dto: PartnerInfoDto): PartnerInfoData
}
