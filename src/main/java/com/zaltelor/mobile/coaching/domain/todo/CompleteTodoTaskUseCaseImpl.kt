/*
 * Marks a task complete by sending the repository a body whose flag is always true, subscribing on
 * the io scheduler.
 */
package com.zaltelor.mobile.coaching.domain.todo

import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto
import com.zaltelor.mobile.core.provider.SchedulerProvider

import io.reactivex.Completable

class CompleteTodoTaskUseCaseImpl(
    private val coachingRepository: CoachingRepository,
    private val schedulerProvider: SchedulerProvider
) : CompleteTodoTaskUseCase {

    private fun requestBody() = CompletedDto(true)

    /**
     * Nothing runs until the returned Completable is subscribed; subscribeOn then moves the
     * repository call off the subscribing thread.
     */
    override fun setTaskComplete(courseId: String, taskId: String): Completable {
        return coachingRepository.setTaskComplete(courseId, taskId, requestBody())
            .subscribeOn(schedulerProvider.io())
    }
}
