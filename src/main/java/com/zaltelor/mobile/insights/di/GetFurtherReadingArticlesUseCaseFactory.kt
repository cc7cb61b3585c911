/*
 * Assembles FurtherReadingUseCase for injection from two upstream bindings: the open banking
 * dashboard repository and a FurtherReadingSectionMapper. get() resolves both and delegates to
 * InsightsModule.provideGetFurtherReadingArticlesUseCase, which pairs them in a new use case. The
 * static helper rejects a null result before it reaches the graph.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.insights.mapper.FurtherReadingSectionMapper
import com.zaltelor.mobile.insights.mapper.FurtherReadingUseCase
import com.zaltelor.mobile.openbanking.dashboard.OpenBankingDashboardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetFurtherReadingArticlesUseCaseFactory(
    private val module: InsightsModule,
    private val param0: Provider<OpenBankingDashboardRepository>,
    private val param1: Provider<FurtherReadingSectionMapper>,
) : Factory<FurtherReadingUseCase> {
    /**
     * param0 is resolved before param1, so if both build on demand, the repository is created
     * first. A fresh use case is returned per call because the module constructs one each time.
     */
    override fun get() =
        provideGetFurtherReadingArticlesUseCase(
            module,
            param0.get(),
            param1.get(),
        )

    companion object {
        @JvmStatic
        @Suppress("ktlint:standard:function-naming")
        fun create(
            module: InsightsModule,
            param0: Provider<OpenBankingDashboardRepository>,
            param1: Provider<FurtherReadingSectionMapper>,
        ) = GetFurtherReadingArticlesUseCaseFactory(module, param0, param1)

        // Both arguments pass straight through in the module method's order, repository then
        // mapper. If the module returns null, a NullPointerException with the message below is
        // thrown instead.
        @Suppress("ktlint:standard:function-naming")
        fun provideGetFurtherReadingArticlesUseCase(
            module: InsightsModule,
            param0: OpenBankingDashboardRepository,
            param1: FurtherReadingSectionMapper,
        ): FurtherReadingUseCase = Preconditions.checkNotNull(
            module.provideGetFurtherReadingArticlesUseCase(
                param0,
                param1,
            ),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
