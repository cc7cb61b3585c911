/*
 * Dagger module that builds the screen's analytics and its CreditCardLearnViewModel. The view
 * model receives the FirstCreditCardAnalytics from provideAnalytics, so its events reach
 * SegmentWrapper. Neither @Provides method has a scope annotation, so each request constructs a
 * new instance.
 */
package com.zaltelor.mobile.firstcreditcard.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.firstcreditcard.analytics.FirstCreditCardAnalytics
import com.zaltelor.mobile.firstcreditcard.analytics.SegmentFirstCreditCardAnalytics
import com.zaltelor.mobile.creditcard.learn.CreditCardLearnViewModel
import dagger.Module
import dagger.Provides

@Module
class FirstCreditCardModule {

    @Provides
    fun providePresenter(resourceProvider: ResourceProvider, analytics: FirstCreditCardAnalytics): CreditCardLearnViewModel {
        return CreditCardLearnViewModel(resourceProvider, analytics)
    }

    @Provides
    fun provideAnalytics(segment: SegmentWrapper): FirstCreditCardAnalytics {
        return SegmentFirstCreditCardAnalytics(segment)
    }

}
