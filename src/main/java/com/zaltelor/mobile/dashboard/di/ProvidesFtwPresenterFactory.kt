/*
 * Builds an FtwViewModelFactory from a DashboardAnalytics and an FtwStepMapper through
 * DashboardPresentationModule.provideFtwPresenter. The mapper can come from
 * ProvidesFtwViewModelMapperFactory, which is also a Factory<FtwStepMapper>.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwStepMapper
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvidesFtwPresenterFactory(private val module: DashboardPresentationModule,
                        private val param0: Provider<DashboardAnalytics>,
                        private val param1: Provider<FtwStepMapper>) : Factory<FtwViewModelFactory> {
    /**
     * Both providers are resolved on every get, analytics before mapper, and their results go to
     * the module in that order.
     */
    override fun get(): FtwViewModelFactory = Companion.provide(module, param0.get(), param1.get())

    companion object {
        @JvmStatic
        fun create(module: DashboardPresentationModule, param0: Provider<DashboardAnalytics>,
                   param1: Provider<FtwStepMapper>): ProvidesFtwPresenterFactory = ProvidesFtwPresenterFactory(module, param0, param1)
        fun provide(module: DashboardPresentationModule, param0: DashboardAnalytics,
                    param1: FtwStepMapper): FtwViewModelFactory {
            // checkNotNull turns a null from the module into a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(module.provideFtwPresenter(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
