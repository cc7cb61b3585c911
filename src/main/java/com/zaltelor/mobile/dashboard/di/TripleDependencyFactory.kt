/*
 * Combines three mappers, a DashboardViewMapper, a SecondaryDonutMapper and a TertiaryDonutMapper,
 * into one DashboardViewModelMapper via provideDashboardViewModelMapper. Those are the types built
 * by ContextProviderFactory, SingleDependencyFactory and SingleDependencyAltFactory. Each of those
 * factories asks for a DashboardAnalytics, so one get() here can request that dependency up to
 * three times. get() resolves the three providers on every call and delegates to
 * provideUseCaseFive.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.dashboard.donut.DashboardViewMapper
import com.zaltelor.mobile.dashboard.donut.DashboardViewModelMapper
import com.zaltelor.mobile.dashboard.donut.SecondaryDonutMapper
import com.zaltelor.mobile.dashboard.donut.TertiaryDonutMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TripleDependencyFactory(
    private val module: DashboardPresentationModule,
    private val useCaseOneProvider: Provider<DashboardViewMapper>,
    private val useCaseTwoProvider: Provider<SecondaryDonutMapper>,
    private val useCaseThreeProvider: Provider<TertiaryDonutMapper>,
) : Factory<DashboardViewModelMapper> {
    /**
     * The primary mapper is resolved first, then the secondary, then the tertiary, matching the
     * written argument order.
     */
    override fun get(): DashboardViewModelMapper =
        provideUseCaseFive(
            module = module,
            viewMapper = useCaseOneProvider.get(),
            secondaryDonutMapper = useCaseTwoProvider.get(),
            tertiaryDonutMapper = useCaseThreeProvider.get(),
        )

    companion object {
        // The three provider types differ, so a misordered call to create is rejected by the
        // compiler.
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            useCaseOneProvider: Provider<DashboardViewMapper>,
            useCaseTwoProvider: Provider<SecondaryDonutMapper>,
            useCaseThreeProvider: Provider<TertiaryDonutMapper>,
        ): TripleDependencyFactory =
            TripleDependencyFactory(
                module,
                useCaseOneProvider,
                useCaseTwoProvider,
                useCaseThreeProvider,
            )

        // A null result from the module becomes a NullPointerException with the fixed message, so
        // a DashboardViewModelMapper is always returned non-null.
        @JvmStatic
        fun provideUseCaseFive(
            module: DashboardPresentationModule,
            viewMapper: DashboardViewMapper,
            secondaryDonutMapper: SecondaryDonutMapper,
            tertiaryDonutMapper: TertiaryDonutMapper,
        ): DashboardViewModelMapper =
            Preconditions.checkNotNull(
                module.provideDashboardViewModelMapper(
                    viewMapper,
                    secondaryDonutMapper,
                    tertiaryDonutMapper,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
