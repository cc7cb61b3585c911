/*
 * Gives Dagger an InsightDetailViewDataMapper. get() fetches the ComponentMapper, ColorParser and
 * ResourceProvider from their Providers at call time and routes them through provideMapper to
 * ReportInsightModule.provideInsightMapper. That method constructs the mapper. create and
 * provideMapper follow the same static-entry and null-guard pattern as the view model factory.
 */
package com.zaltelor.mobile.insightdetail.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import com.zaltelor.mobile.report.insight.presentation.view.mapper.InsightDetailViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportInsightMapperFactory(
    private val module: ReportInsightModule,
    private val contentViewDataMapperProvider: Provider<ComponentMapper>,
    private val colorParserProvider: Provider<ColorParser>,
    private val resourceProviderSource: Provider<ResourceProvider>,
) : Factory<InsightDetailViewDataMapper> {

    /**
     * No instance is cached, so each call produces whatever the module builds from the Providers'
     * current values.
     */
    override fun get(): InsightDetailViewDataMapper {
        return provideMapper(
            module,
            contentViewDataMapperProvider.get(),
            colorParserProvider.get(),
            resourceProviderSource.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ReportInsightModule,
            contentViewDataMapperProvider: Provider<ComponentMapper>,
            colorParserProvider: Provider<ColorParser>,
            resourceProviderSource: Provider<ResourceProvider>,
        ): ReportInsightMapperFactory =
            ReportInsightMapperFactory(
                module,
                contentViewDataMapperProvider,
                colorParserProvider,
                resourceProviderSource,
            )

        /**
         * A null from the module is rejected here with the message below; the shown module cannot
         * return null because its Kotlin return type is non-null.
         */
        fun provideMapper(
            module: ReportInsightModule,
            contentViewDataMapper: ComponentMapper,
            colorParser: ColorParser,
            resourceProvider: ResourceProvider,
        ): InsightDetailViewDataMapper =
            Preconditions.checkNotNull(
                module.provideInsightMapper(
                    contentViewDataMapper,
                    colorParser,
                    resourceProvider,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
