/*
 * Contract for turning the whole deserialised response tree into the domain NextBestActionsData in
 * one call.
 */
package com.zaltelor.mobile.offers.nextbestaction.mapper

import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionsDto

interface NextBestActionMapper {
  fun map(dto: NextBestActionsDto): NextBestActionsData
}
