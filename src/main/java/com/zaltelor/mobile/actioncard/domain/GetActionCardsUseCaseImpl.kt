/*
 * Loads action cards from the repository, drops the dismissed ones and maps the rest to domain
 * models.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.actioncard.mapper.ActionCardDataMapper
import com.zaltelor.mobile.actioncard.model.ActionCardData
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import com.zaltelor.mobile.actioncard.repository.dto.ActionCardStateDto
import io.reactivex.Single

class GetActionCardsUseCaseImpl(
    private val repository: ActionCardRepository,
    private val mapper: ActionCardDataMapper
) : GetActionCardsUseCase {

    override fun execute(): Single<List<ActionCardData>> {
        return repository.getActionCards()
            .map {
                // Filtering runs before mapping, so dismissed entries never reach the mapper, and
                // an empty or all-dismissed list yields an empty list.
                it.filterNot { it.state == ActionCardStateDto.DISMISSED }
                    .map(mapper::toDomain)
            }
    }
}
