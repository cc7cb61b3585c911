/*
 * Dagger module that supplies the debt overview presenter and its mapper. The presenter receives
 * the mapper bound by provideMapper, together with analytics and a ReportSource.
 */
package com.zaltelor.mobile.debtoverview.di

import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.debtoverview.mapper.DebtOverviewMapper
import com.zaltelor.mobile.debtoverview.mapper.DebtOverviewMapperImpl
import com.zaltelor.mobile.debtoverview.presenter.DebtOverviewPresenter
import com.zaltelor.mobile.report.overview.summary.source.ReportSource
import dagger.Module
import dagger.Provides

@Module
class DebtOverviewModule {

    @Provides
    fun providePresenter(
        mapper: DebtOverviewMapper,
        reportAnalytics: ReportAnalytics,
        getDebtOverviewUseCase: ReportSource,
    ): DebtOverviewPresenter =
        DebtOverviewPresenter(mapper, reportAnalytics, getDebtOverviewUseCase)

    /**
     * The cast makes Dagger bind the DebtOverviewMapper interface rather than
     * DebtOverviewMapperImpl, and that interface is the type providePresenter asks for.
     */
    @Provides
    fun provideMapper(densityHelper: DensityProvider) = DebtOverviewMapperImpl(densityHelper) as DebtOverviewMapper
}
