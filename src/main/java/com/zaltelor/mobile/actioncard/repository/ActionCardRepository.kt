/*
 * Contract for loading action cards and persisting per-card state and feature-wide flags. Card
 * reads and all writes are reactive, while isInitialised and isFeatureFinished answer
 * synchronously.
 */
package com.zaltelor.mobile.actioncard.repository

import com.zaltelor.mobile.actioncard.repository.dto.ActionCardDto
import io.reactivex.Completable
import io.reactivex.Single

interface ActionCardRepository {

    fun getActionCards(): Single<List<ActionCardDto>>

    fun isDismissed(actionCardId: String): Single<Boolean>

    fun initialiseFeature(): Completable

    fun isInitialised(): Boolean

    fun finishFeature(): Completable

    fun isFeatureFinished(): Boolean

    fun markSeen(actionCardId: String): Completable

    fun dismiss(actionCardId: String): Completable
}
