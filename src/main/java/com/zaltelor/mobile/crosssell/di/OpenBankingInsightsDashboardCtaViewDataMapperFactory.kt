/*
 * Supplies a ReportViewDataMapper to the graph by resolving a ColorParser and passing it to
 * CrossSellModule.provideOpenBankingInsightsDashboardCtaViewDataMapper.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.crosssell.presentation.ReportViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBankingInsightsDashboardCtaViewDataMapperFactory(
    private val module: CrossSellModule,
    private val param0: Provider<ColorParser>
) : Factory<ReportViewDataMapper> {

    /**
     * On each call this resolves a fresh ColorParser from the provider and builds a new mapper
     * through the module.
     */
    override fun get(): ReportViewDataMapper = provideInstance(module, param0.get())

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(module: CrossSellModule, param0: Provider<ColorParser>): OpenBankingInsightsDashboardCtaViewDataMapperFactory =
                OpenBankingInsightsDashboardCtaViewDataMapperFactory(module, param0)

        // Throws with the message below if the module returns null.
        fun provideInstance(module: CrossSellModule, param0: ColorParser): ReportViewDataMapper =
                Preconditions.checkNotNull(
                    module.provideOpenBankingInsightsDashboardCtaViewDataMapper(param0),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
