/*
 * Dagger module that binds OpenBankingAnalytics to a new SegmentOpenBankingAnalytics wrapping the
 * injected SegmentWrapper each time it is requested, with no scope annotation.
 */
package com.zaltelor.mobile.openbanking.analytics.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.SegmentOpenBankingAnalytics
import dagger.Module
import dagger.Provides

@Module
class OpenBankingAnalyticsModule {
    @Provides
    fun provideOpenBankingAnalytics(segmentWrapper: SegmentWrapper): OpenBankingAnalytics {
        return SegmentOpenBankingAnalytics(segmentWrapper)
    }
}
