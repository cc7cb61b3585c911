/*
 * Dagger factory for FirstCreditCardAnalytics. create() only stores the module and the provider,
 * and nothing is built until get() runs. Each get() takes a SegmentWrapper from the provider and
 * passes it to the static provideAnalytics. That method calls the module and checks the result for
 * null.
 */
package com.zaltelor.mobile.firstcreditcard.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.firstcreditcard.analytics.FirstCreditCardAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FirstCreditCardModule_ProvideAnalyticsFactory(
    private val module: FirstCreditCardModule,
    private val param0: Provider<SegmentWrapper>
) : Factory<FirstCreditCardAnalytics> {

    override fun get(): FirstCreditCardAnalytics {
        return provideAnalytics(module, param0.get())
    }
    companion object {
        @JvmStatic
        fun create(module: FirstCreditCardModule, param0: Provider<SegmentWrapper>): FirstCreditCardModule_ProvideAnalyticsFactory {
            return FirstCreditCardModule_ProvideAnalyticsFactory(module, param0)
        }
        fun provideAnalytics(module: FirstCreditCardModule, param0: SegmentWrapper): FirstCreditCardAnalytics {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null.
            return Preconditions.checkNotNull<FirstCreditCardAnalytics>(module.provideAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
