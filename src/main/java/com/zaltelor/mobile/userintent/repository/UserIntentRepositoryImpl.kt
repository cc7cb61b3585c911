/*
 * Calls the intent capture API on the io scheduler and delivers results on the main thread.
 * Loading the config is a single request. Submitting an answer first posts the ids and extra
 * reason, then reloads the dashboard once the post completes, and the caller gets one Completable
 * covering both steps.
 */
package com.zaltelor.mobile.userintent.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.userintent.repository.model.SubmitUserIntentDto
import com.zaltelor.mobile.userintent.repository.model.UserIntentCaptureConfigDto

import io.reactivex.Completable

import io.reactivex.Single

class UserIntentRepositoryImpl(
    private val userIntentCaptureApi: UserIntentCaptureApi,
    private val schedulerProvider: SchedulerProvider,
    private val dashboardRepository: DashboardRepository
) : UserIntentRepository {

    override fun getUserIntentConfig(): Single<UserIntentCaptureConfigDto> {
        return userIntentCaptureApi
            .getUserIntentConfig()
            .subscribeOn(schedulerProvider.io())
            // The view model posts results straight to its LiveData, which takes them on the main
            // thread only.
            .observeOn(schedulerProvider.mainThread())
    }

    override fun submitUserIntent(
        configId: String,
        intentId: String,
        extraReason: String?
    ): Completable {
        // Deferred so getDashboard is called only when andThen subscribes after a successful post;
        // its value is discarded, but a failed reload still fails the returned Completable.
        val refreshDashboard = Completable.defer { dashboardRepository.getDashboard(false).ignoreElement() }
        return userIntentCaptureApi
            .submitUserIntent(
                SubmitUserIntentDto(
                    configId = configId,
                    intentId = intentId,
                    intentExtraReason = extraReason
                )
            )
            .andThen(refreshDashboard)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
    }
}
