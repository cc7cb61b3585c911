/*
 * Declares the single conversion from domain NextBestActionsData into NextBestActionsViewData.
 */
package com.zaltelor.mobile.nextbestaction.mapper

import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsViewData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData

interface NextBestActionsMapper {
    fun map(data: NextBestActionsData): NextBestActionsViewData
}
