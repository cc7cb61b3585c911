/*
 * Declares loading the visible action cards as a Single list.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.actioncard.model.ActionCardData
import io.reactivex.Single

interface GetActionCardsUseCase {
    fun execute(): Single<List<ActionCardData>>
}
