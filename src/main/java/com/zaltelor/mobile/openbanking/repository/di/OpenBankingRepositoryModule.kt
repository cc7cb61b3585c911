/*
 * Binds the OpenBankingRepository interface to OpenBankingRepositoryImpl. The API and scheduler
 * provider must be bound elsewhere in the same component. The method is unscoped, so each
 * injection builds a new repository.
 */
package com.zaltelor.mobile.openbanking.repository.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import com.zaltelor.mobile.openbanking.repository.OpenBankingRepository
import com.zaltelor.mobile.openbanking.repository.OpenBankingRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class OpenBankingRepositoryModule {

    @Provides
    fun provideOpenBankingRepository(
        openBankingApi: OpenBankingApi,
        schedulerProvider: SchedulerProvider
    ): OpenBankingRepository {
        return OpenBankingRepositoryImpl(
            openBankingApi,
            schedulerProvider
        )
    }
}
