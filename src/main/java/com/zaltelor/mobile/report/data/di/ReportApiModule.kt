/*
 * Dagger module for the report data layer: it builds a ReportApi from the user-scoped Retrofit,
 * and that api, together with a scheduler provider and a logger, goes into the
 * ReportRepositoryImpl kept for the user scope.
 */
package com.zaltelor.mobile.report.data.di

import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.repository.ReportRepositoryImpl
import com.zaltelor.mobile.report.api.service.ReportApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ReportApiModule {
    @Provides
    fun provideReportApi(@UserScopedMobileApi retrofit: Retrofit): ReportApi {
        // Unscoped, so Dagger may call this for each injection; ReportApiFactory.get() creates a
        // fresh proxy every time.
        return retrofit.create(ReportApi::class.java)
    }

    /**
     * One repository per signed-in user, so every report screen reads the same cached report.
     */
    @Provides
    @UserScoped
    fun provideReportRepository(
            api: ReportApi,
            schedulerProvider: SchedulerProvider,
            logger: Logger): ReportRepository {
        return ReportRepositoryImpl(api, schedulerProvider, logger)
    }
}
