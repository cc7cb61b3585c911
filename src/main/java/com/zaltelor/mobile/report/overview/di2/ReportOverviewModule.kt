/*
 * Declares how the report overview feature builds its domain objects: each @Provides method takes
 * its inputs as parameters and returns a newly constructed implementation behind an interface. The
 * repository, mapper and scheduler provider feed the two data sources, while the repository alone
 * feeds the refresher and the availability source. The KeyValueStore made by providePreferences
 * feeds both the dismissed-offers reader and the writer. The module keeps no fields, so the
 * factory classes in this package can call its methods in any order.
 */
package com.zaltelor.mobile.report.overview.di2

import android.content.Context
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.core.utils.PreferenceStore
import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import com.zaltelor.mobile.report.repository.ReportRepository
import com.zaltelor.mobile.report.domain.AccountDetailSource
import com.zaltelor.mobile.report.domain.AccountDetailSourceImpl
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersSourceImpl
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.domain.DismissedOffersWriterImpl
import com.zaltelor.mobile.report.domain.OverviewSource
import com.zaltelor.mobile.report.domain.OverviewSourceImpl
import com.zaltelor.mobile.report.domain.ReportAvailabilitySource
import com.zaltelor.mobile.report.domain.ReportAvailabilitySourceImpl
import com.zaltelor.mobile.report.domain.ReportRefresher
import com.zaltelor.mobile.report.domain.ReportRefresherImpl
import dagger.Module
import dagger.Provides

/**
 * Report Overview dependency injection class
 */
@Module
class ReportOverviewModule {
    /**
     * The result type is ReportRefresher, and the injected repository is the only thing it wraps.
     */
    @Provides
    fun provideReportRepository(repository: ReportRepository): ReportRefresher {
        return ReportRefresherImpl(
            reportRepository = repository
        )
    }

    /**
     * SchedulerProvider is not bound in this module, so the component that uses it has to supply
     * one from another binding.
     */
    @Provides
    fun provideReportOverviewUseCase(
        repository: ReportRepository,
        mapper: ReportOverviewDataMapper,
        schedulerProvider: SchedulerProvider
    ): AccountDetailSource {
        return AccountDetailSourceImpl(
            repository = repository,
            schedulerProvider = schedulerProvider,
            mapper = mapper
        )
    }

    @Provides
    fun provideReportSummaryUseCase(
        repository: ReportRepository,
        mapper: ReportOverviewDataMapper,
        schedulerProvider: SchedulerProvider
    ): OverviewSource {
        return OverviewSourceImpl(
            repository = repository,
            mapper = mapper,
            schedulerProvider = schedulerProvider
        )
    }

    /**
     * The dismissed-offers reader here and the writer below both take the KeyValueStore binding,
     * so each works over a store built by providePreferences.
     */
    @Provides
    fun provideReportPreferencesSource(
        preferences: KeyValueStore
    ): DismissedOffersSource {
        return DismissedOffersSourceImpl(
            userPreferences = preferences
        )
    }

    @Provides
    fun provideReportLocalDataSource(repository: ReportRepository): ReportAvailabilitySource {
        return ReportAvailabilitySourceImpl(repository = repository)
    }

    @Provides
    fun provideReportOverviewDataMapper(): ReportOverviewDataMapper {
        return ReportOverviewDataMapper()
    }

    /**
     * Each call constructs a new PreferenceStore with the same fixed name and the injected
     * Context.
     */
    @Provides
    fun providePreferences(context: Context): KeyValueStore {
        return PreferenceStore("ReportPreferences", context)
    }

    @Provides
    fun provideReportPreferencesRepository(
        preferences: KeyValueStore
    ): DismissedOffersWriter {
        return DismissedOffersWriterImpl(preferences)
    }
}
