/*
 * Supplies ArticleViewDataMapper instances to the injection graph. A ResourceProvider is resolved
 * from its Provider and handed to InsightsModule.provideArticleViewDataMapper.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.insights.mapper.ArticleViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ArticleViewDataMapperFactory(
    private val module: InsightsModule,
    private val param0: Provider<ResourceProvider>,
) : Factory<ArticleViewDataMapper> {
    /**
     * The provider is read on every call. The module method constructs a new ArticleViewDataMapper
     * each time, so each call returns a separate mapper.
     */
    override fun get() = provideArticleViewDataMapper(module, param0.get())

    companion object {
        @JvmStatic
        @Suppress("ktlint:standard:function-naming")
        fun create(module: InsightsModule, param0: Provider<ResourceProvider>) =
            ArticleViewDataMapperFactory(module, param0)

        // Usable without a factory instance when the ResourceProvider is already resolved. A null
        // from the module becomes a NullPointerException carrying the message below.
        @Suppress("ktlint:standard:function-naming")
        fun provideArticleViewDataMapper(module: InsightsModule, param0: ResourceProvider): ArticleViewDataMapper =
            Preconditions.checkNotNull(
                module.provideArticleViewDataMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
