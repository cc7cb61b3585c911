/*
 * Contract for turning partner info content data into generic component view data.
 */
package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.content.model.PartnerInfoData
import com.zaltelor.mobile.offers.details.presentation.data.ComponentViewData

interface PartnerInfoMapper {
    fun mapPartnerInfo(data: PartnerInfoData): ComponentViewData
}
