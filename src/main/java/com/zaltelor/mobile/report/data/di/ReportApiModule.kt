package com.zaltelor.mobile.report.data.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.repository.ReportRepositoryImpl
import com.zaltelor.mobile.report.api.service.ReportApi
import retrofit2.Retrofit

class ReportApiModule {
    fun provideReportApi(retrofit: Retrofit): ReportApi {
        // Retrofit builds the ReportApi implementation from the interface's annotations; each call
        // creates a new instance.
        return retrofit.create(ReportApi::class.java)
    }

    fun provideReportRepository(
            api: ReportApi,
            schedulerProvider: SchedulerProvider,
            logger: Logger): ReportRepository {
        // The repository gets its schedulers and logger from here, so the API never has to pick
        // threads itself.
        return ReportRepositoryImpl(api, schedulerProvider, logger)
    }
}
