/*
 * Marks the feature finished in the repository after a half-second pause on the io scheduler.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class FinishFeatureUseCaseImpl(
    private val repository: ActionCardRepository,
    private val schedulerProvider: SchedulerProvider
) : FinishFeatureUseCase {

    /**
     * defer postpones calling repository.finishFeature until the delay has elapsed, so the
     * repository is not touched if the subscription is disposed during the wait.
     */
    override fun execute(): Completable {
        // Waits briefly on the io scheduler before marking the feature as finished.
        return Completable.complete()
            .delay(
                500,
                TimeUnit.MILLISECONDS,
                schedulerProvider.io()
            )
            .andThen(Completable.defer { repository.finishFeature() })
    }
}
