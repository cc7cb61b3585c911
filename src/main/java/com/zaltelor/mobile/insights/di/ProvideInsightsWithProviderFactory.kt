/*
 * Dagger factory that supplies a SafetyBufferHelper from InsightsModule.provideSafetyBufferHelper,
 * passing it a ResourceProvider. The Provider is kept unresolved and read on every get() call, and
 * the result goes through provideInstance's null check.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.insights.mapper.SafetyBufferHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideInsightsWithProviderFactory(
    private val module: InsightsModule,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<SafetyBufferHelper> {
    public override fun `get`(): SafetyBufferHelper = provideInstance(module, resourceProvider.get())

    public companion object {
        @JvmStatic
        public fun create(module: InsightsModule, resourceProvider: Provider<ResourceProvider>):
                ProvideInsightsWithProviderFactory = ProvideInsightsWithProviderFactory(module,
                resourceProvider)

        // Works with an already resolved ResourceProvider. A null result from the module throws
        // rather than being returned.
        public fun provideInstance(module: InsightsModule, resourceProvider: ResourceProvider):
                SafetyBufferHelper = Preconditions.checkNotNull(
                    module.provideSafetyBufferHelper(resourceProvider),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
