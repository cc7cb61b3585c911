/*
 * Converts repository card records into domain ActionCardData. The five text fields are copied
 * unchanged and the state enum is translated constant by constant.
 */
package com.zaltelor.mobile.actioncard.mapper

import com.zaltelor.mobile.actioncard.model.ActionCardData
import com.zaltelor.mobile.actioncard.model.ActionCardState
import com.zaltelor.mobile.actioncard.repository.dto.ActionCardDto
import com.zaltelor.mobile.actioncard.repository.dto.ActionCardStateDto

class ActionCardDataMapper {

    fun toDomain(dto: ActionCardDto): ActionCardData =
        ActionCardData(
            dto.id,
            dto.title,
            dto.description,
            dto.ctaLabel,
            dto.ctaDestination,
            mapState(dto.state)
        )

    /**
     * The when covers every ActionCardStateDto constant with no else branch. Adding a constant to
     * that enum stops this compiling until the new constant is mapped here.
     */
    private fun mapState(state: ActionCardStateDto): ActionCardState =
        when (state) {
            ActionCardStateDto.UNSEEN -> ActionCardState.UNSEEN
            ActionCardStateDto.SEEN -> ActionCardState.SEEN
            ActionCardStateDto.DISMISSED -> ActionCardState.DISMISSED
        }
}
