/*
 * Builds FurtherReadingSectionMapper instances for injection. It first resolves an
 * ArticleViewDataMapper, then passes it to InsightsModule.provideFurtherReadingViewDataMapper, so
 * an ArticleViewDataMapper binding must exist in the graph.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.insights.mapper.ArticleViewDataMapper
import com.zaltelor.mobile.insights.mapper.FurtherReadingSectionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FurtherReadingViewDataMapperFactory(
    private val module: InsightsModule,
    private val param0: Provider<ArticleViewDataMapper>,
) : Factory<FurtherReadingSectionMapper> {
    /**
     * The article mapper is resolved before the section mapper wraps it, and each call yields a
     * new section mapper.
     */
    override fun get() = provideFurtherReadingViewDataMapper(module, param0.get())

    companion object {
        @JvmStatic
        @Suppress("ktlint:standard:function-naming")
        fun create(
            module: InsightsModule,
            param0: Provider<ArticleViewDataMapper>,
        ) = FurtherReadingViewDataMapperFactory(module, param0)

        // Shared by get() and by callers that already hold a mapper. A null module result fails
        // with a NullPointerException using the message below.
        @Suppress("ktlint:standard:function-naming")
        fun provideFurtherReadingViewDataMapper(
            module: InsightsModule,
            param0: ArticleViewDataMapper,
        ): FurtherReadingSectionMapper = Preconditions.checkNotNull(
            module.provideFurtherReadingViewDataMapper(param0),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
