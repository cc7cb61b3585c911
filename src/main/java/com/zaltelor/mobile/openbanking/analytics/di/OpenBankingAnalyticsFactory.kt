/*
 * Builds OpenBankingAnalytics instances for Dagger by resolving a SegmentWrapper from the injected
 * provider and handing it to the module's provide method. get fetches the dependency on every
 * call, and the static helper rejects a null result by throwing NullPointerException with its
 * message.
 */
package com.zaltelor.mobile.openbanking.analytics.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for [OpenBankingAnalyticsModule.provideOpenBankingAnalytics].
 */
class OpenBankingAnalyticsFactory(
    private val module: OpenBankingAnalyticsModule,
    private val param0: Provider<SegmentWrapper>
) : Factory<OpenBankingAnalytics> {
    /**
     * Each call asks the provider again, and because the module creates a new object each time, it
     * returns a fresh instance.
     */
    override fun `get`(): OpenBankingAnalytics {
        return provideOpenBankingAnalytics(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(module: OpenBankingAnalyticsModule,
            param0: Provider<SegmentWrapper>): OpenBankingAnalyticsFactory {
            return OpenBankingAnalyticsFactory(module, param0)
        }

        fun provideOpenBankingAnalytics(module: OpenBankingAnalyticsModule,
            param0: SegmentWrapper): OpenBankingAnalytics {
            return Preconditions.checkNotNull(module.provideOpenBankingAnalytics(param0),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
