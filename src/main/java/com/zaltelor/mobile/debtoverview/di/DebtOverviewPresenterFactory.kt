/*
 * Builds DebtOverviewPresenter instances through DebtOverviewModule.providePresenter. The three
 * providers are held unresolved and are only asked for their values inside get. Each get call
 * therefore resolves the mapper, analytics and ReportSource again and builds a new presenter. The
 * companion's providePresenter rejects a null result from the module.
 */
package com.zaltelor.mobile.debtoverview.di

import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.debtoverview.mapper.DebtOverviewMapper
import com.zaltelor.mobile.debtoverview.presenter.DebtOverviewPresenter
import com.zaltelor.mobile.report.overview.summary.source.ReportSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DebtOverviewPresenterFactory(
    private val module: DebtOverviewModule,
    private val param0: Provider<DebtOverviewMapper>,
    private val param1: Provider<ReportAnalytics>,
    private val param2: Provider<ReportSource>,
) : Factory<DebtOverviewPresenter> {

    override fun get(): DebtOverviewPresenter {
        // param0, param1 and param2 are the mapper, analytics and ReportSource providers, passed
        // in the order the module method expects.
        return providePresenter(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: DebtOverviewModule,
            param0: Provider<DebtOverviewMapper>,
            param1: Provider<ReportAnalytics>,
            param2: Provider<ReportSource>,
        ): DebtOverviewPresenterFactory {
            return DebtOverviewPresenterFactory(module, param0, param1, param2)
        }

        fun providePresenter(
            module: DebtOverviewModule,
            param0: DebtOverviewMapper,
            param1: ReportAnalytics,
            param2: ReportSource,
        ): DebtOverviewPresenter {
            // checkNotNull throws NullPointerException with this message if the module returns
            // null, so callers of get never receive a null presenter.
            return Preconditions.checkNotNull(
                module.providePresenter(param0, param1, param2),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
