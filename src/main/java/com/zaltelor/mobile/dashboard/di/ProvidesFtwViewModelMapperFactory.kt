/*
 * Builds the FtwStepMapper that ProvidesFtwPresenterFactory takes as its second input by handing a
 * ResourceProvider to DashboardPresentationModule.provideFtwViewModelMapper.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.dashboard.presentation.ftw.FtwStepMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvidesFtwViewModelMapperFactory(private val module: DashboardPresentationModule,
                        private val param0: Provider<ResourceProvider>) : Factory<FtwStepMapper> {
    /**
     * The ResourceProvider is fetched from its Provider on each get, not cached here.
     */
    override fun get(): FtwStepMapper = Companion.provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(module: DashboardPresentationModule, param0: Provider<ResourceProvider>): ProvidesFtwViewModelMapperFactory = ProvidesFtwViewModelMapperFactory(module, param0)
        fun provide(module: DashboardPresentationModule, param0: ResourceProvider): FtwStepMapper {
            // A null mapper fails here with this NullPointerException message.
            return Preconditions.checkNotNull(module.provideFtwViewModelMapper(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
