/*
 * Completes the feature setup by returning the repository's initialiseFeature Completable
 * unchanged, so its errors and scheduling reach the subscriber.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import io.reactivex.Completable

class CompleteFeatureUseCaseImpl(
    private val repository: ActionCardRepository
) : CompleteFeatureUseCase {

    override fun execute(): Completable {
        return repository.initialiseFeature()
    }
}
