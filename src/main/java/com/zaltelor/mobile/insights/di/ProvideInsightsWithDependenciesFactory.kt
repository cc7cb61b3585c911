/*
 * Dagger factory that builds a WaysToImproveBuilder through
 * InsightsModule.provideWaysToImproveViewDataMapper, feeding it a ResourceProvider,
 * SafetyBufferPreferences and PriceFormatter. The three dependencies are held as Providers and
 * resolved only when get() runs, then passed to provideInstance, which does the module call and
 * null check.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.insights.mapper.WaysToImproveBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideInsightsWithDependenciesFactory(
    private val module: InsightsModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val preferencesWrapper: Provider<SafetyBufferPreferences>,
    private val currencyUtil: Provider<PriceFormatter>
) : Factory<WaysToImproveBuilder> {
    /**
     * Each call reads all three Providers once, in order: resources, preferences, then formatter.
     * Whether that yields fresh or shared instances is decided by the bindings behind them.
     */
    public override fun `get`(): WaysToImproveBuilder = provideInstance(module, resourceProvider.get(),
            preferencesWrapper.get(), currencyUtil.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: InsightsModule,
            resourceProvider: Provider<ResourceProvider>,
            preferencesWrapper: Provider<SafetyBufferPreferences>,
            currencyUtil: Provider<PriceFormatter>
        ): ProvideInsightsWithDependenciesFactory = ProvideInsightsWithDependenciesFactory(module,
                resourceProvider, preferencesWrapper, currencyUtil)

        // Can be called directly with resolved dependencies. A null result from the module throws
        // instead of being returned.
        public fun provideInstance(
            module: InsightsModule,
            resourceProvider: ResourceProvider,
            preferences: SafetyBufferPreferences,
            currencyUtil: PriceFormatter
        ): WaysToImproveBuilder = Preconditions.checkNotNull(
            module.provideWaysToImproveViewDataMapper(resourceProvider, preferences, currencyUtil),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
