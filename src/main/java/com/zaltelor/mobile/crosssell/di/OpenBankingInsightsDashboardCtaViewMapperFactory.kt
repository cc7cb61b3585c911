/*
 * Supplies an OverviewViewDataFactory to the graph. It resolves a ColorParser, a DensityProvider
 * and a ReportViewDataMapper from three providers and passes them to
 * CrossSellModule.provideOpenBankingInsightsDashboardCtaViewMapper. The module builds an
 * OverviewMapperImpl from them, and the result is null-checked before it is returned.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory
import com.zaltelor.mobile.crosssell.presentation.ReportViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param0, param1 and param2 follow the module method's parameter order; swapping them would not
 * compile, because their types differ.
 */
class OpenBankingInsightsDashboardCtaViewMapperFactory(
    private val module: CrossSellModule,
    private val param0: Provider<ColorParser>,
    private val param1: Provider<DensityProvider>,
    private val param2: Provider<ReportViewDataMapper>
) : Factory<OverviewViewDataFactory> {

    /**
     * All three providers are resolved on every call, left to right, before the mapper is built.
     */
    override fun get(): OverviewViewDataFactory = provideInstance(module, param0.get(), param1.get(), param2.get())

    companion object {
        // @JvmStatic makes create callable from Java as a static method.
        @JvmStatic
        fun create(
            module: CrossSellModule,
            param0: Provider<ColorParser>,
            param1: Provider<DensityProvider>,
            param2: Provider<ReportViewDataMapper>
        ): OpenBankingInsightsDashboardCtaViewMapperFactory =
                OpenBankingInsightsDashboardCtaViewMapperFactory(module, param0, param1, param2)

        // Throws instead of letting a null mapper into the graph.
        fun provideInstance(
            module: CrossSellModule,
            param0: ColorParser,
            param1: DensityProvider,
            param2: ReportViewDataMapper
        ): OverviewViewDataFactory =
                Preconditions.checkNotNull(
                    module.provideOpenBankingInsightsDashboardCtaViewMapper(param0, param1, param2),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
