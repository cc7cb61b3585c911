/*
 * Declares dismissing one action card, identified by its id, as a Completable.
 */
package com.zaltelor.mobile.actioncard.domain

import io.reactivex.Completable

interface DismissActionCardUseCase {
    fun dismissActionCard(actionCardId: String): Completable
}
