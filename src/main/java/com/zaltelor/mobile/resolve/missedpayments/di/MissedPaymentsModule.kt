/*
 * Dagger module that binds the MissedPaymentsRepository interface to
 * ResolveMissedPaymentsRepositoryImpl. The API, scheduler provider and logger are taken from the
 * graph and passed straight through.
 */
package com.zaltelor.mobile.resolve.missedpayments.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import com.zaltelor.mobile.resolve.missedpayments.repository.ResolveMissedPaymentsRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class MissedPaymentsModule {

    /**
     * Unscoped, so every injection point gets a fresh repository instance.
     */
    @Provides
    fun provideMissedPaymentsRepository(
        api: MissedPaymentsApi,
        schedulerProvider: SchedulerProvider,
        logger: Logger
    ): MissedPaymentsRepository = ResolveMissedPaymentsRepositoryImpl(
        api,
        schedulerProvider,
        logger
    )

}
