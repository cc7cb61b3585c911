/*
 * Builds a SegmentWrapper for Dagger by resolving five providers and passing their values,
 * together with the module, to ProvidersModule.provideSegmentWrapper. The get method reads every
 * Provider afresh on each call, so nothing is cached in this class. The static create is the
 * construction entry point, and provide is the shared path that works on plain values without
 * Providers.
 */
package com.zaltelor.mobile.analytics.provider

import android.content.Context
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SegmentWrapperFactory(
    private val module: ProvidersModule,
    private val contextProvider: Provider<Context>,
    private val marketProvider: Provider<MarketManager>,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
    private val errorReporterConfigProvider: Provider<Logger>,
    private val flipperBridgeProvider: Provider<AnalyticsService>
) : Factory<SegmentWrapper> {

    /**
     * Each call resolves all five providers again and asks the module for a wrapper through
     * provide.
     */
    override fun get(): SegmentWrapper {
        return provide(module, contextProvider.get(), marketProvider.get(), buildInfoProvider.get(), errorReporterConfigProvider.get(), flipperBridgeProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java code call create without going through Companion.
         */
        @JvmStatic
        fun create(
            module: ProvidersModule,
            contextProvider: Provider<Context>,
            marketProvider: Provider<MarketManager>,
            buildInfoProvider: Provider<BuildInfoProvider>,
            errorReporterConfigProvider: Provider<Logger>,
            flipperBridgeProvider: Provider<AnalyticsService>
        ): SegmentWrapperFactory {
            return SegmentWrapperFactory(module, contextProvider, marketProvider, buildInfoProvider, errorReporterConfigProvider, flipperBridgeProvider)
        }

        fun provide(
            module: ProvidersModule,
            context: Context,
            marketProvider: MarketManager,
            buildInfoProvider: BuildInfoProvider,
            errorReporterConfigProvider: Logger,
            flipperBridgeProvider: AnalyticsService
        ): SegmentWrapper {
            // If the module returns null, checkNotNull throws a NullPointerException carrying this
            // message, so callers never receive null.
            return Preconditions.checkNotNull(
                module.provideSegmentWrapper(context, marketProvider, buildInfoProvider, errorReporterConfigProvider, flipperBridgeProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
