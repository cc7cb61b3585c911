/*
 * Dismisses an action card by passing its id unchanged to the repository and returning that
 * Completable as it is.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import io.reactivex.Completable

class DismissActionCardUseCaseImpl(
    private val repository: ActionCardRepository
) : DismissActionCardUseCase {

    override fun dismissActionCard(actionCardId: String): Completable {
        return repository.dismiss(actionCardId)
    }
}
