/*
 * Converts the intent capture config received from the server into domain models, copying each
 * field across one for one.
 */
package com.zaltelor.mobile.userintent.domain.mapper

import com.zaltelor.mobile.userintent.domain.model.UserIntentCaptureConfigData
import com.zaltelor.mobile.userintent.domain.model.UserIntentData
import com.zaltelor.mobile.userintent.repository.model.UserIntentCaptureConfigDto
import com.zaltelor.mobile.userintent.repository.model.UserIntentDto

class UserIntentDataMapper {

    /**
     * Intents keep their server order, and an empty list gives an empty list.
     */
    fun dtoToData(dto: UserIntentCaptureConfigDto) =
        UserIntentCaptureConfigData(
            id = dto.id,
            title = dto.title,
            description = dto.description,
            userIntents = dto.userIntents.map(::toUserIntentData)
        )

    /**
     * Called once per intent; a null extraReasonHint stays null in the result.
     */
    private fun toUserIntentData(userIntentDto: UserIntentDto) =
        UserIntentData(
            id = userIntentDto.id,
            reason = userIntentDto.reason,
            requireExtraReason = userIntentDto.requireExtraReason,
            extraReasonHint = userIntentDto.extraReasonHint
        )
}
