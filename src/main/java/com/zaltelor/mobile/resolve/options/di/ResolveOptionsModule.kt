/*
 * Dagger module that builds ResolveOptionsRepositoryImpl from MissedPaymentsApi, a scheduler
 * provider and a logger. Resolve options therefore use the same Retrofit interface as missed
 * payments, through its getResolveOptions endpoint.
 */
package com.zaltelor.mobile.resolve.options.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class ResolveOptionsModule {

    /**
     * Unscoped, so each injection creates a new repository.
     */
    @Provides
    fun provideResolveOptionsRepository(
            api: MissedPaymentsApi,
            schedulerProvider: SchedulerProvider,
            logger: Logger
    ): ResolveOptionsRepository = ResolveOptionsRepositoryImpl(
            api,
            schedulerProvider,
            logger
    )

}
